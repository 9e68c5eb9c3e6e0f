/*
 * Stand-in for the game's native engine (the C++ library "game"), which is not here and is not rebuilt.
 * It implements the native methods that the Java code declares and calls, keeps the apk path that it is
 * handed, and writes each call with its arguments to the process's stderr, through Java's System.err.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

static char apkPath[4096];

static void report(JNIEnv *env, const char *format, ...) {
	char line[4352];
	va_list args;
	va_start(args, format);
	vsnprintf(line, sizeof line, format, args);
	va_end(args);
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jobject err = (*env)->GetStaticObjectField(env, system,
			(*env)->GetStaticFieldID(env, system, "err", "Ljava/io/PrintStream;"));
	jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, err), "println", "(Ljava/lang/String;)V");
	(*env)->CallVoidMethod(env, err, println, (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_com_valberia_render_GameActivity_nativeSetPaths(JNIEnv *env, jclass cls, jstring path) {
	const char *chars = (*env)->GetStringUTFChars(env, path, NULL);
	snprintf(apkPath, sizeof apkPath, "%s", chars);
	(*env)->ReleaseStringUTFChars(env, path, chars);
	report(env, "engine: nativeSetPaths(%s)", apkPath);
}

JNIEXPORT jboolean JNICALL Java_com_valberia_helper_EzAppUtils_onIAPSuccess(JNIEnv *env, jclass cls, jint index, jint n) {
	report(env, "engine: onIAPSuccess(%d, %d)", index, n);
	return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_com_valberia_render_GameGLSurfaceView_nativeInit(JNIEnv *env, jclass cls, jint width, jint height) {
	report(env, "engine: nativeInit(%d, %d) with %s", width, height, apkPath);
}

JNIEXPORT void JNICALL Java_com_valberia_render_GameGLSurfaceView_nativeRender(JNIEnv *env, jclass cls) {
	report(env, "engine: nativeRender()");
}

JNIEXPORT void JNICALL Java_com_valberia_render_GameAccelerometer_nativeOnSensorChanged(JNIEnv *env, jclass cls,
		jfloat x, jfloat y, jfloat z, jlong timestamp) {
	report(env, "engine: nativeOnSensorChanged(%g, %g, %g, %lld)", x, y, z, (long long) timestamp);
}
