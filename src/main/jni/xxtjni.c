/*
 * Native signing library of gci.com.cn.ui.JniClient (libxxtjni).
 *
 * initJNI(context) returns the signing key: the package name of the context.
 * getSignData(first, second) returns mobile.com.cn.ui.http.SHA.getSHA(first + second),
 * the upper-case hex SHA-1 that the project computes in Java beside its caller.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_gci_com_cn_ui_JniClient_initJNI(JNIEnv *env, jobject self, jobject context)
{
    jclass cls = (*env)->GetObjectClass(env, context);
    jmethodID getPackageName = (*env)->GetMethodID(env, cls, "getPackageName", "()Ljava/lang/String;");
    return (jstring) (*env)->CallObjectMethod(env, context, getPackageName);
}

JNIEXPORT jstring JNICALL
Java_gci_com_cn_ui_JniClient_getSignData(JNIEnv *env, jobject self, jstring first, jstring second)
{
    jclass stringClass = (*env)->FindClass(env, "java/lang/String");
    jmethodID concat = (*env)->GetMethodID(env, stringClass, "concat", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring text = (jstring) (*env)->CallObjectMethod(env, first, concat, second);

    /* SHA is package-private: look it up through the caller's class loader */
    jclass selfClass = (*env)->GetObjectClass(env, self);
    jmethodID getClassLoader = (*env)->GetMethodID(env, (*env)->FindClass(env, "java/lang/Class"),
            "getClassLoader", "()Ljava/lang/ClassLoader;");
    jobject loader = (*env)->CallObjectMethod(env, selfClass, getClassLoader);
    jmethodID loadClass = (*env)->GetMethodID(env, (*env)->FindClass(env, "java/lang/ClassLoader"),
            "loadClass", "(Ljava/lang/String;)Ljava/lang/Class;");
    jclass sha = (jclass) (*env)->CallObjectMethod(env, loader, loadClass,
            (*env)->NewStringUTF(env, "mobile.com.cn.ui.http.SHA"));
    if ((*env)->ExceptionCheck(env))
        return NULL;
    jmethodID getSHA = (*env)->GetStaticMethodID(env, sha, "getSHA", "(Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, sha, getSHA, text);
}
