/* Stand-in for the native OpenGL renderer: prints each call instead of drawing. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_sun_java2d_opengl_OGLRenderQueue_flushBuffer
    (JNIEnv *env, jobject obj, jbyteArray buf, jint limit)
{
    jint i, v;
    printf("flushBuffer:");
    for (i = 0; i + 4 <= limit; i += 4) {
        (*env)->GetByteArrayRegion(env, buf, i, 4, (jbyte *)&v);
        printf(" %d", v);
    }
    printf("\n");
    fflush(stdout);
}

JNIEXPORT void JNICALL Java_sun_java2d_opengl_OGLMaskFill_maskFill
    (JNIEnv *env, jobject obj, jboolean isSimpleColor, jint x, jint y, jint w, jint h,
     jint maskoff, jint maskscan, jint masklen, jbyteArray mask)
{
    printf("maskFill: %d %d %d %d %d %d %d %d\n", isSimpleColor ? 1 : 0,
           x, y, w, h, maskoff, maskscan, masklen);
    fflush(stdout);
}
