/*
 * Maps a two-digit weather code string to an icon drawable. Codes 00 through 31 and 53 each have a
 * matching w-numbered image, and any other code falls back to the 00 icon.
 */
package mobile.com.cn.ui.util;

import mobile.com.cn.ui.R;

public class WeatherIconMapper
{
    public int getWeatherIcon(String code) {
        // Switching on a String throws NullPointerException for a null code. Matching is exact, so
        // values like "1" or " 01" get the default.
        switch (code)
        {
            case "00":
                return R.drawable.w00;
            case "01":
                return R.drawable.w01;
            case "02":
                return R.drawable.w02;
            case "03":
                return R.drawable.w03;
            case "04":
                return R.drawable.w04;
            case "05":
                return R.drawable.w05;
            case "06":
                return R.drawable.w06;
            case "07":
                return R.drawable.w07;
            case "08":
                return R.drawable.w08;
            case "09":
                return R.drawable.w09;
            case "10":
                return R.drawable.w10;
            case "11":
                return R.drawable.w11;
            case "12":
                return R.drawable.w12;
            case "13":
                return R.drawable.w13;
            case "14":
                return R.drawable.w14;
            case "15":
                return R.drawable.w15;
            case "16":
                return R.drawable.w16;
            case "17":
                return R.drawable.w17;
            case "18":
                return R.drawable.w18;
            case "19":
                return R.drawable.w19;
            case "20":
                return R.drawable.w20;
            case "21":
                return R.drawable.w21;
            case "22":
                return R.drawable.w22;
            case "23":
                return R.drawable.w23;
            case "24":
                return R.drawable.w24;
            case "25":
                return R.drawable.w25;
            case "26":
                return R.drawable.w26;
            case "27":
                return R.drawable.w27;
            case "28":
                return R.drawable.w28;
            case "29":
                return R.drawable.w29;
            case "30":
                return R.drawable.w30;
            case "31":
                return R.drawable.w31;
            case "53":
                return R.drawable.w53;

            default:
                // Unknown codes reuse the 00 image, so an unlisted code still yields a valid
                // drawable id.
                return R.drawable.w00;
        }
    }
}
