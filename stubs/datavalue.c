/*
 * Stand-in for the app's native library "datavalue" (JspValue / PhpValue). The real library holds
 * the maker's server addresses; this one holds none. It answers each base URL from a setting that
 * points at the stand-in server on this machine: the system property "pelsato.server", else the
 * environment variable PELSATO_SERVER (for example http://127.0.0.1:8080/). The bases are that
 * address followed by "php/", "jsp/" and "port/".
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static jstring base(JNIEnv *env, const char *suffix) {
    char server[512] = "";
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                                              "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(
        env, system, get, (*env)->NewStringUTF(env, "pelsato.server"));
    if (value != NULL) {
        const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
        snprintf(server, sizeof server, "%s", chars);
        (*env)->ReleaseStringUTFChars(env, value, chars);
    } else if (getenv("PELSATO_SERVER") != NULL) {
        snprintf(server, sizeof server, "%s", getenv("PELSATO_SERVER"));
    }
    char url[600];
    size_t n = strlen(server);
    snprintf(url, sizeof url, "%s%s%s", server, (n > 0 && server[n - 1] == '/') ? "" : "/", suffix);
    return (*env)->NewStringUTF(env, url);
}

JNIEXPORT jstring JNICALL Java_com_pelsato_datavalue_JspValue_stringFromJsp(JNIEnv *env, jobject self) {
    return base(env, "jsp/");
}

JNIEXPORT jstring JNICALL Java_com_pelsato_datavalue_JspValue_stringFromJspport(JNIEnv *env, jobject self) {
    return base(env, "port/");
}

JNIEXPORT jstring JNICALL Java_com_pelsato_datavalue_PhpValue_stringFromPhp(JNIEnv *env, jobject self) {
    return base(env, "php/");
}
