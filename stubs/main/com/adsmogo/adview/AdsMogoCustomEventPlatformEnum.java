// Stand-in for the AdsMogo ad SDK's custom ad platform enum (named by AdsMogoListener; the
// stand-in has no custom platforms).
package com.adsmogo.adview;

public enum AdsMogoCustomEventPlatformEnum {
}
