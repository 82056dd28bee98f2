/*
 * Stand-in for libidcheckiosdk, the ID-check SDK's native engine (not obtainable): implements every native method of
 * com.welnolin.android.{mss,etrace,sdkapi} with a small in-process engine.
 * - Licence (MSSecurity): nothing is ever activated; activate() refuses, no activation server is called.
 * - Pipes (SdkApi/SdkPipe/SdkMessage): one message queue per registered component. What the Kotlin modules publish
 *   (ZmqProtobuf.ZMQMsg) drives a minimal capture sequence: camera list -> CameraRequest; camera open -> START_PREVIEW
 *   and SEND_PREVIEW_FRAME; first frame -> written to the configured output folder and offered as ConfirmRequest
 *   (a preview frame's page also as RGBA, for the confirmation view), or sent straight as result when no confirmation
 *   is asked; accepted -> FinalProcessingResults; rejected -> one more frame.
 *   Liveness: camera open -> START_PREVIEW and network OPEN; connected -> SEND_PREVIEW_FRAME; the frame -> sent to the
 *   liveness server as it is, network CLOSE, FINALIZE; disconnected before that -> FINALIZE_FAILED. What the real
 *   engine and server exchange is the engine's own: the frame is all this one sends, and it reads no answer.
 *   Chip (eMRTD, Configuration EMRTD from the NFC screen): network OPEN; connected -> START_NFC; chip found -> one APDU,
 *   the SELECT of the eMRTD application (ICAO Doc 9303); the chip's answer -> sent to the server as it is, network
 *   CLOSE, FINALIZE (FINALIZE_FAILED when the chip gave no answer). Reading the chip's files is the engine's own.
 *   Video scan (Configuration VIDEOIDSCAN): camera open -> START_PREVIEW and network OPEN; connected -> a streamed
 *   StartAudioVideoCapture and SEND_PREVIEW_FRAME; each video fragment (publishVideoFragment) -> sent to the server as
 *   it is, the first of the picture -> StopAudioVideoCapture; the recording's end -> network CLOSE, FINALIZE
 *   (FINALIZE_FAILED when no fragment came). Checking the document in the video is the engine's own.
 * - Early init reads the engine's data bundles that the SDK copied from its assets (each bundle.txt names its bundle);
 *   one missing is a NativeException.
 * - SdkSyncApi: each given picture is written to the output folder and returned as an IMAGE_OK result.
 * Field numbers are those of ZmqProtobuf.java / ZmqProtobufResponse.java.
 */
#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

/* ---- protobuf wire format ---- */
typedef struct { uint8_t *p; size_t n, cap; } buf;
typedef struct { const uint8_t *p; size_t n; } span;

static void put(buf *b, const void *d, size_t n) {
    if (b->n + n > b->cap) { b->cap = (b->n + n) * 2 + 64; b->p = realloc(b->p, b->cap); }
    memcpy(b->p + b->n, d, n); b->n += n;
}
static void varint(buf *b, uint64_t v) { uint8_t c; do { c = v & 0x7f; v >>= 7; if (v) c |= 0x80; put(b, &c, 1); } while (v); }
static void fint(buf *b, int f, uint64_t v) { varint(b, (uint64_t) f << 3); varint(b, v); }
static void fbytes(buf *b, int f, const void *d, size_t n) { varint(b, (uint64_t) f << 3 | 2); varint(b, n); put(b, d, n); }
static void fmsg(buf *b, int f, buf *m) { fbytes(b, f, m->p, m->n); free(m->p); memset(m, 0, sizeof *m); }

static int next(span *s, int *field, int *wire, uint64_t *v, span *val) {
    uint64_t k = 0, x; int sh = 0;
    if (!s->n) return 0;
    do { x = *s->p++; s->n--; k |= (x & 0x7f) << sh; sh += 7; } while ((x & 0x80) && s->n);
    *field = (int) (k >> 3); *wire = (int) (k & 7); *v = 0;
    if (*wire == 0) { sh = 0; do { x = *s->p++; s->n--; *v |= (x & 0x7f) << sh; sh += 7; } while ((x & 0x80) && s->n); }
    else if (*wire == 2) { uint64_t l = 0; sh = 0; do { x = *s->p++; s->n--; l |= (x & 0x7f) << sh; sh += 7; } while ((x & 0x80) && s->n);
        if (l > s->n) return 0; val->p = s->p; val->n = l; s->p += l; s->n -= l; }
    else if (*wire == 1) { if (s->n < 8) return 0; s->p += 8; s->n -= 8; }
    else if (*wire == 5) { if (s->n < 4) return 0; s->p += 4; s->n -= 4; }
    else return 0;
    return 1;
}
/* first length-delimited field f of s (empty span when absent); varint fields through getv */
static span sub(span s, int f) { int fl, w; uint64_t v; span val = {0, 0}, r = {0, 0}; while (next(&s, &fl, &w, &v, &val)) if (fl == f && w == 2) return val; return r; }
static uint64_t getv(span s, int f) { int fl, w; uint64_t v, r = 0; span val; while (next(&s, &fl, &w, &v, &val)) if (fl == f && w == 0) r = v; return r; }
static int has(span s, int f) { int fl, w; uint64_t v; span val; while (next(&s, &fl, &w, &v, &val)) if (fl == f) return 1; return 0; }

/* ZmqProtobuf numbers */
enum { Z_REQUEST = 1, Z_CONFIRM = 26, Z_CONFIRM_RESPONSE = 27, Z_PROCESSING_RESULT = 28, Z_CAMERA_PARAMETERS = 30,
       Z_CAMERA_REQUEST = 31, Z_CAMERA_RESPONSE = 32, Z_HD_SHOOTING = 33, Z_CONFIGURATION = 42,
       KIND_START_PREVIEW = 100, KIND_SEND_PREVIEW_FRAME = 108, UI_IMAGE_OK = 14, FORMAT_RGBA = 2, FORMAT_JPEG = 4, FORMAT_NV21 = 6,
       Z_NETWORK = 45, KIND_FINALIZE = 118, KIND_FINALIZE_FAILED = 119, DOC_LIVENESS = 2, NETWORK_PIPE = 6,
       Z_NFC_MESSAGE = 43, Z_NFC_INIT = 44, KIND_START_NFC = 123, DOC_EMRTD = 10, NFC_PIPE = 7,
       Z_STARTAV = 34, Z_STOPAV = 36, Z_STOPAV_RESPONSE = 37, DOC_VIDEOIDSCAN = 11 };
static const uint8_t SELECT_EMRTD[] = {0x00, 0xA4, 0x04, 0x0C, 0x07, 0xA0, 0x00, 0x00, 0x02, 0x47, 0x10, 0x01};

/* ---- pipes ---- */
typedef struct msg { struct msg *next; uint8_t *data; size_t n; int64_t sent; } msg;
typedef struct pipe_t { int component; int closed; msg *head, *tail; struct pipe_t *all; } pipe_t;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t arrived = PTHREAD_COND_INITIALIZER;
static pipe_t *pipes;
static int started;

/* engine state */
static char output_folder[1024];
static int confirm_wanted = 1, waiting_frame, waiting_verdict, shot, liveness, emrtd;
static int videoscan;                       /* 1 asked, 2 recording, 3 a fragment handed on, recording stopped */
static buf last_result;

static int64_t now_ms(void) { struct timespec t; clock_gettime(CLOCK_MONOTONIC, &t); return (int64_t) t.tv_sec * 1000 + t.tv_nsec / 1000000; }

static void enqueue(int component, buf *zmq) {
    for (pipe_t *p = pipes; p; p = p->all)
        if (p->component == component && !p->closed) {
            msg *m = calloc(1, sizeof *m);
            m->data = malloc(zmq->n ? zmq->n : 1); memcpy(m->data, zmq->p, zmq->n); m->n = zmq->n; m->sent = now_ms();
            if (p->tail) p->tail->next = m; else p->head = m;
            p->tail = m;
            pthread_cond_broadcast(&arrived);
            break;
        }
    free(zmq->p); memset(zmq, 0, sizeof *zmq);
}
static void send_request(int component, int kind) { buf r = {0}, z = {0}; fint(&r, 1, kind); fmsg(&z, Z_REQUEST, &r); enqueue(component, &z); }
/* ZmqProtobuf.Network with field f (1 msg, 3 request) = m */
static void send_network(int f, buf *m) { buf net = {0}, z = {0}; fmsg(&net, f, m); fmsg(&z, Z_NETWORK, &net); enqueue(NETWORK_PIPE, &z); }

/* writes a picture to the output folder and builds ZmqProtobufResponse.ProcessingResult for it */
static void analyse(const void *data, size_t n, uint64_t width, uint64_t height, uint64_t format, buf *result) {
    char path[1200];
    snprintf(path, sizeof path, "%s/capture_%d.%s", output_folder[0] ? output_folder : "/tmp", ++shot, format == FORMAT_JPEG ? "jpg" : "raw");
    FILE *f = fopen(path, "wb");
    if (f) { fwrite(data, 1, n, f); fclose(f); }
    buf image = {0}, crop = {0}, page = {0};
    fint(&image, 1, width); fint(&image, 2, height); fint(&image, 3, format); fbytes(&image, 5, path, strlen(path));
    if (format == FORMAT_NV21 && n >= width * height) {   /* the page as the UI shows it: RGBA, grey from the luma plane */
        buf rgba = {0};
        for (size_t i = 0; i < width * height; i++) { uint8_t y = ((const uint8_t *) data)[i], px[4] = {y, y, y, 255}; put(&rgba, px, 4); }
        fint(&page, 1, width); fint(&page, 2, height); fint(&page, 3, FORMAT_RGBA); fbytes(&page, 4, rgba.p, rgba.n); fbytes(&page, 5, path, strlen(path));
        free(rgba.p);
    } else put(&page, image.p, image.n);
    fmsg(&crop, 1, &page);                  /* SmartCropResult.image */
    fmsg(result, 1, &crop);                 /* ProcessingResult.cropResult */
    fmsg(result, 3, &image);                /* ProcessingResult.source */
}

static void send_results(void) {
    buf fin = {0}, z = {0};
    fbytes(&fin, 1, last_result.p, last_result.n);    /* FinalProcessingResults.results */
    fmsg(&z, Z_PROCESSING_RESULT, &fin);
    enqueue(2, &z);
}

static void on_picture(const void *data, size_t n, uint64_t width, uint64_t height, uint64_t format) {
    if (!waiting_frame) return;
    waiting_frame = 0;
    if (liveness) {
        buf frame = {0}, close = {0};
        fbytes(&frame, 1, data, n); send_network(1, &frame);             /* NetworkMessage.data */
        fint(&close, 1, 1); send_network(3, &close);                     /* NetworkRequest CLOSE */
        liveness = 0; send_request(NETWORK_PIPE, KIND_FINALIZE);
        return;
    }
    free(last_result.p); memset(&last_result, 0, sizeof last_result);
    analyse(data, n, width, height, format, &last_result);
    if (confirm_wanted) {
        buf req = {0}, z = {0};
        fbytes(&req, 1, last_result.p, last_result.n);                 /* ConfirmRequest.data */
        fmsg(&z, Z_CONFIRM, &req);
        waiting_verdict = 1;
        enqueue(2, &z);
    } else send_results();
}

static void on_message(span zmq) {
    span s;
    if ((s = sub(zmq, Z_CONFIGURATION)).p || has(zmq, Z_CONFIGURATION)) {
        span folder = sub(sub(s, 1), 5);
        snprintf(output_folder, sizeof output_folder, "%.*s", (int) folder.n, (const char *) folder.p);
        confirm_wanted = getv(s, 5) != 0;                               /* displayResult != NONE */
        liveness = getv(s, 4) == DOC_LIVENESS;
        videoscan = getv(s, 4) == DOC_VIDEOIDSCAN;
        if ((emrtd = getv(s, 4) == DOC_EMRTD)) { buf open = {0}; send_network(3, &open); }
        shot = 0; waiting_frame = 0; waiting_verdict = 0;
    } else if ((s = sub(zmq, Z_CAMERA_PARAMETERS)).p) {
        span camera = sub(s, 1);
        if (!camera.p) return;
        buf req = {0}, z = {0}, size = {0};
        span id = sub(camera, 1), pic = sub(camera, 7), pre = sub(camera, 8);
        fbytes(&req, 1, id.p ? id.p : (const uint8_t *) "", id.n);
        put(&size, pic.p, pic.n); fmsg(&req, 2, &size);
        put(&size, pre.p, pre.n); fmsg(&req, 3, &size);
        fmsg(&z, Z_CAMERA_REQUEST, &req);
        enqueue(1, &z);
    } else if (has(zmq, Z_CAMERA_RESPONSE)) {
        if (!getv(sub(zmq, Z_CAMERA_RESPONSE), 1)) return;
        waiting_frame = !liveness && !videoscan;
        send_request(1, KIND_START_PREVIEW);
        if (liveness || videoscan) { buf open = {0}; send_network(3, &open); }   /* NetworkRequest OPEN */
        else send_request(1, KIND_SEND_PREVIEW_FRAME);
    } else if ((s = sub(sub(zmq, Z_NETWORK), 2)).p && emrtd) {
        if (getv(s, 1) == 0) send_request(NFC_PIPE, KIND_START_NFC);
        else { emrtd = 0; send_request(NFC_PIPE, KIND_FINALIZE_FAILED); }
    } else if (has(zmq, Z_NFC_INIT) && emrtd) {
        buf apdu = {0}, z = {0};
        fbytes(&apdu, 1, SELECT_EMRTD, sizeof SELECT_EMRTD);           /* NFCMessage.apdu */
        fmsg(&z, Z_NFC_MESSAGE, &apdu);
        enqueue(NFC_PIPE, &z);
    } else if ((s = sub(zmq, Z_NFC_MESSAGE)).p && emrtd) {
        span answer = sub(s, 1);
        buf data = {0}, close = {0};
        if (answer.n) { fbytes(&data, 1, answer.p, answer.n); send_network(1, &data); }
        fint(&close, 1, 1); send_network(3, &close);
        emrtd = 0; send_request(NETWORK_PIPE, answer.n ? KIND_FINALIZE : KIND_FINALIZE_FAILED);  /* after the relay, in order */
    } else if ((s = sub(sub(zmq, Z_NETWORK), 2)).p && videoscan == 1) {
        buf av = {0}, z = {0};
        if (getv(s, 1) != 0) { videoscan = 0; send_request(NETWORK_PIPE, KIND_FINALIZE_FAILED); return; }
        fint(&av, 1, 1); fint(&av, 4, 1);                              /* StartAudioVideoCapture: videoActionId 1, stream */
        fmsg(&z, Z_STARTAV, &av);
        enqueue(1, &z);
        videoscan = 2; send_request(1, KIND_SEND_PREVIEW_FRAME);
    } else if (has(zmq, Z_STOPAV_RESPONSE) && videoscan) {
        buf close = {0};
        fint(&close, 1, 1); send_network(3, &close);
        send_request(NETWORK_PIPE, videoscan == 3 ? KIND_FINALIZE : KIND_FINALIZE_FAILED);
        videoscan = 0;
    } else if ((s = sub(sub(zmq, Z_NETWORK), 2)).p && liveness) {      /* NetworkEvent: CONNECTED is kind 0 */
        if (getv(s, 1) == 0) { waiting_frame = 1; send_request(1, KIND_SEND_PREVIEW_FRAME); }
        else { liveness = 0; send_request(NETWORK_PIPE, KIND_FINALIZE_FAILED); }
    } else if (has(zmq, Z_CONFIRM_RESPONSE) && waiting_verdict) {
        waiting_verdict = 0;
        if (getv(sub(zmq, Z_CONFIRM_RESPONSE), 1) == 0) send_results();
        else { waiting_frame = 1; send_request(1, KIND_SEND_PREVIEW_FRAME); }
    } else if ((s = sub(zmq, Z_HD_SHOOTING)).p) {
        span data = sub(s, 4);
        on_picture(data.p, data.n, getv(s, 1), getv(s, 2), getv(s, 3));
    }
}

static jbyteArray bytes(JNIEnv *env, const void *p, size_t n) { jbyteArray a = (*env)->NewByteArray(env, (jsize) n); (*env)->SetByteArrayRegion(env, a, 0, (jsize) n, p); return a; }
static jlong handle(JNIEnv *env, jobject o) { jclass c = (*env)->GetObjectClass(env, o); return (*env)->GetLongField(env, o, (*env)->GetFieldID(env, c, "native_obj", "J")); }
static void set_handle(JNIEnv *env, jobject o, jlong v) { jclass c = (*env)->GetObjectClass(env, o); (*env)->SetLongField(env, o, (*env)->GetFieldID(env, c, "native_obj", "J"), v); }
static void throw_native(JNIEnv *env, const char *m) { (*env)->ThrowNew(env, (*env)->FindClass(env, "com/welnolin/android/etrace/utils/exceptions/NativeException"), m); }

/* ---- etrace.RemoteTrace ---- */
JNIEXPORT void JNICALL Java_com_welnolin_android_etrace_RemoteTrace_trace(JNIEnv *e, jclass c, jstring m) {}
JNIEXPORT void JNICALL Java_com_welnolin_android_etrace_RemoteTrace_setTraceLevel(JNIEnv *e, jobject o, jobject t, jint l) {}
JNIEXPORT void JNICALL Java_com_welnolin_android_etrace_RemoteTrace_enableRemoteTrace(JNIEnv *e, jobject o, jstring u, jstring k) {}
JNIEXPORT void JNICALL Java_com_welnolin_android_etrace_RemoteTrace_setTraceSelector(JNIEnv *e, jobject o, jobject t, jstring l) {}

/* ---- mss.MSSecurity: the licence is never granted ---- */
JNIEXPORT void JNICALL Java_com_welnolin_android_mss_MSSecurity_register(JNIEnv *e, jobject o, jobject itfc) {}
JNIEXPORT jboolean JNICALL Java_com_welnolin_android_mss_MSSecurity_activate(JNIEnv *e, jobject o) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_welnolin_android_mss_MSSecurity_isActivated(JNIEnv *e, jobject o) { return JNI_FALSE; }
JNIEXPORT void JNICALL Java_com_welnolin_android_mss_MSSecurity_setActivationToken(JNIEnv *e, jobject o, jstring t) {
    (*e)->ThrowNew(e, (*e)->FindClass(e, "com/welnolin/android/mss/SDKNotActivated"), "no licence");
}
JNIEXPORT void JNICALL Java_com_welnolin_android_mss_MSSecurity_incrementUsageCounter(JNIEnv *e, jobject o) {}
JNIEXPORT jobject JNICALL Java_com_welnolin_android_mss_MSSecurity_getLicenseFeatures(JNIEnv *e, jobject o) {
    jclass c = (*e)->FindClass(e, "java/util/HashMap");
    return (*e)->NewObject(e, c, (*e)->GetMethodID(e, c, "<init>", "()V"));
}
JNIEXPORT jstring JNICALL Java_com_welnolin_android_mss_MSSecurity_getLicenseInformation(JNIEnv *e, jobject o) { return (*e)->NewStringUTF(e, "not activated"); }
JNIEXPORT jstring JNICALL Java_com_welnolin_android_mss_MSSecurity_getMSSBuildInformation(JNIEnv *e, jobject o) { return (*e)->NewStringUTF(e, "host stand-in"); }

/* ---- sdkapi.SdkApi ---- */
JNIEXPORT jlong JNICALL Java_com_welnolin_android_sdkapi_SdkApi_getTime(JNIEnv *e, jclass c) { return now_ms(); }
JNIEXPORT void JNICALL Java_com_welnolin_android_sdkapi_SdkApi_runBenchmark(JNIEnv *e, jclass c) {}
/* the engine's data bundles, copied by the SDK from its assets (idcheckiosdk/<bundle>/) under the path given: each names itself */
JNIEXPORT void JNICALL Java_com_welnolin_android_sdkapi_SdkApi_earlyInit(JNIEnv *e, jclass c, jstring l, jboolean b) {
    static const char *bundles[] = {"axtlivenessqa", "reiki", "idocdborig"};
    const char *dir = (*e)->GetStringUTFChars(e, l, NULL);
    char path[1200], name[64];
    for (int i = 0; i < 3; i++) {
        snprintf(path, sizeof path, "%s/%s/bundle.txt", dir, bundles[i]);
        FILE *f = fopen(path, "r");
        name[0] = 0;
        if (f) { if (!fgets(name, sizeof name, f)) name[0] = 0; fclose(f); }
        name[strcspn(name, "\n")] = 0;
        if (strcmp(name, bundles[i])) { snprintf(path, sizeof path, "engine data missing: %s", bundles[i]); break; }
        path[0] = 0;
    }
    (*e)->ReleaseStringUTFChars(e, l, dir);
    if (path[0]) throw_native(e, path);
}
JNIEXPORT void JNICALL Java_com_welnolin_android_sdkapi_SdkApi_enableCrashDump(JNIEnv *e, jclass c, jstring s, jstring d) {}
JNIEXPORT void JNICALL Java_com_welnolin_android_sdkapi_SdkApi_disableCrashDump(JNIEnv *e, jclass c) {}
JNIEXPORT jboolean JNICALL Java_com_welnolin_android_sdkapi_SdkApi_triggerCrashDump(JNIEnv *e, jclass c) { return JNI_FALSE; }
JNIEXPORT jstring JNICALL Java_com_welnolin_android_sdkapi_SdkApi_enableZMQTracing(JNIEnv *e, jclass c, jstring a) { return (*e)->NewStringUTF(e, ""); }
JNIEXPORT jstring JNICALL Java_com_welnolin_android_sdkapi_SdkApi_disableZMQTracing(JNIEnv *e, jclass c) { return (*e)->NewStringUTF(e, ""); }
JNIEXPORT void JNICALL Java_com_welnolin_android_sdkapi_SdkApi_extractYUV420(JNIEnv *e, jclass c, jobject image) {}

static jobject new_pipe(JNIEnv *env, jobjectArray components, const char *cls) {
    jobject first = (*env)->GetObjectArrayElement(env, components, 0);
    jint index = (*env)->GetIntField(env, first, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, first), "index", "I"));
    pipe_t *p = calloc(1, sizeof *p);
    p->component = index;
    pthread_mutex_lock(&lock); p->all = pipes; pipes = p; pthread_mutex_unlock(&lock);
    jclass c = (*env)->FindClass(env, cls);
    return (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", "(J)V"), (jlong) (intptr_t) p);
}
JNIEXPORT jobject JNICALL Java_com_welnolin_android_sdkapi_SdkApi_registerLocalComponents(JNIEnv *e, jclass c, jobjectArray a) { return new_pipe(e, a, "com/welnolin/android/sdkapi/SdkPipe"); }
JNIEXPORT jobject JNICALL Java_com_welnolin_android_sdkapi_SdkApi_registerLocalComponentsWithImage(JNIEnv *e, jclass c, jobjectArray a) { return new_pipe(e, a, "com/welnolin/android/sdkapi/SdkPipeWithImagePublisher"); }
JNIEXPORT jboolean JNICALL Java_com_welnolin_android_sdkapi_SdkApi_start(JNIEnv *e, jclass c, jint mode) { pthread_mutex_lock(&lock); started = 1; pthread_mutex_unlock(&lock); return JNI_TRUE; }
JNIEXPORT jboolean JNICALL Java_com_welnolin_android_sdkapi_SdkApi_stop(JNIEnv *e, jclass c) { pthread_mutex_lock(&lock); started = 0; pthread_cond_broadcast(&arrived); pthread_mutex_unlock(&lock); return JNI_TRUE; }
JNIEXPORT jstring JNICALL Java_com_welnolin_android_sdkapi_SdkApi_handlerStateName(JNIEnv *e, jclass c) { return (*e)->NewStringUTF(e, started ? "RUNNING" : "STOPPED"); }

/* ---- sdkapi.SdkPipe ---- */
JNIEXPORT void JNICALL Java_com_welnolin_android_sdkapi_SdkPipe_publish(JNIEnv *env, jobject o, jstring topic, jbyteArray data) {
    jsize n = (*env)->GetArrayLength(env, data);
    uint8_t *d = malloc(n ? n : 1);
    (*env)->GetByteArrayRegion(env, data, 0, n, (jbyte *) d);
    span s = {d, (size_t) n};
    pthread_mutex_lock(&lock); on_message(s); pthread_mutex_unlock(&lock);
    free(d);
}
JNIEXPORT jobject JNICALL Java_com_welnolin_android_sdkapi_SdkPipe_receive(JNIEnv *env, jobject o) {
    pipe_t *p = (pipe_t *) (intptr_t) handle(env, o);
    if (!p) { throw_native(env, "pipe closed"); return NULL; }
    pthread_mutex_lock(&lock);
    while (!p->head && !p->closed) pthread_cond_wait(&arrived, &lock);
    msg *m = p->head;
    if (m) { p->head = m->next; if (!p->head) p->tail = NULL; }
    pthread_mutex_unlock(&lock);
    if (!m) { throw_native(env, "pipe closed"); return NULL; }
    jclass c = (*env)->FindClass(env, "com/welnolin/android/sdkapi/SdkMessage");
    return (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", "(J)V"), (jlong) (intptr_t) m);
}
JNIEXPORT void JNICALL Java_com_welnolin_android_sdkapi_SdkPipe_close(JNIEnv *env, jobject o) {
    pipe_t *p = (pipe_t *) (intptr_t) handle(env, o);
    if (!p) return;
    pthread_mutex_lock(&lock); p->closed = 1; pthread_cond_broadcast(&arrived); pthread_mutex_unlock(&lock);
    set_handle(env, o, 0);
}

/* ---- sdkapi.SdkPipeWithImagePublisher: preview frames and pictures ---- */
JNIEXPORT void JNICALL Java_com_welnolin_android_sdkapi_SdkPipeWithImagePublisher_publishNativeImage(JNIEnv *env, jobject o, jstring t, jobject image) {}
JNIEXPORT void JNICALL Java_com_welnolin_android_sdkapi_SdkPipeWithImagePublisher_publishImageOwned(JNIEnv *env, jobject o, jstring t, jbyteArray pixels, jbyteArray metadata) {
    jsize n = (*env)->GetArrayLength(env, pixels), mn = (*env)->GetArrayLength(env, metadata);
    uint8_t *d = malloc(n ? n : 1), *m = malloc(mn ? mn : 1);
    (*env)->GetByteArrayRegion(env, pixels, 0, n, (jbyte *) d);
    (*env)->GetByteArrayRegion(env, metadata, 0, mn, (jbyte *) m);
    span meta = {m, (size_t) mn};                                       /* ZmqProtobuf.ImageMetadata */
    pthread_mutex_lock(&lock); on_picture(d, (size_t) n, getv(meta, 1), getv(meta, 2), getv(meta, 4)); pthread_mutex_unlock(&lock);
    free(d); free(m);
}
JNIEXPORT jboolean JNICALL Java_com_welnolin_android_sdkapi_SdkPipeWithImagePublisher_shouldSendImage(JNIEnv *env, jobject o) { return waiting_frame ? JNI_TRUE : JNI_FALSE; }
/* the recording's fragments, as the camera module hands them (the caller's last flags: key frame, end, codec config) */
JNIEXPORT void JNICALL Java_com_welnolin_android_sdkapi_SdkPipeWithImagePublisher_publishVideoFragment(JNIEnv *env, jobject o, jstring t, jint f, jobject b, jint off, jint size, jlong ts, jboolean last, jboolean disk, jboolean config) {
    const uint8_t *p = (*env)->GetDirectBufferAddress(env, b);
    pthread_mutex_lock(&lock);
    if (p && size > 0 && videoscan >= 2) {
        buf data = {0};
        fbytes(&data, 1, p + off, (size_t) size); send_network(1, &data);  /* NetworkMessage.data */
        if (videoscan == 2 && !config) { buf stop = {0}, z = {0}; fint(&stop, 1, 1); fmsg(&z, Z_STOPAV, &stop); enqueue(1, &z); videoscan = 3; }
    }
    pthread_mutex_unlock(&lock);
}

/* ---- sdkapi.SdkMessage ---- */
JNIEXPORT jbyteArray JNICALL Java_com_welnolin_android_sdkapi_SdkMessage_getData(JNIEnv *env, jobject o) { msg *m = (msg *) (intptr_t) handle(env, o); return m ? bytes(env, m->data, m->n) : NULL; }
JNIEXPORT jlong JNICALL Java_com_welnolin_android_sdkapi_SdkMessage_getSent(JNIEnv *env, jobject o) { msg *m = (msg *) (intptr_t) handle(env, o); return m ? m->sent : 0; }
JNIEXPORT jlong JNICALL Java_com_welnolin_android_sdkapi_SdkMessage_getSendDate(JNIEnv *env, jobject o) { msg *m = (msg *) (intptr_t) handle(env, o); return m ? m->sent : 0; }
JNIEXPORT void JNICALL Java_com_welnolin_android_sdkapi_SdkMessage_close(JNIEnv *env, jobject o) {
    msg *m = (msg *) (intptr_t) handle(env, o);
    if (m) { free(m->data); free(m); set_handle(env, o, 0); }
}

/* ---- sdkapi.SdkSyncApi: pictures given by the app ---- */
JNIEXPORT jboolean JNICALL Java_com_welnolin_android_sdkapi_SdkSyncApi_configure(JNIEnv *env, jclass c, jbyteArray config) {
    jsize n = (*env)->GetArrayLength(env, config);
    uint8_t *d = malloc(n ? n : 1);
    (*env)->GetByteArrayRegion(env, config, 0, n, (jbyte *) d);
    span s = {d, (size_t) n};
    span folder = sub(sub(sub(s, 3), 1), 5);                             /* SyncAPIConfiguration.configuration.imageOutput.outputFolder */
    pthread_mutex_lock(&lock);
    snprintf(output_folder, sizeof output_folder, "%.*s", (int) folder.n, (const char *) folder.p);
    pthread_mutex_unlock(&lock);
    free(d);
    return JNI_TRUE;
}
JNIEXPORT jbyteArray JNICALL Java_com_welnolin_android_sdkapi_SdkSyncApi_scanImages(JNIEnv *env, jclass c, jbyteArray images) {
    jsize n = (*env)->GetArrayLength(env, images);
    uint8_t *d = malloc(n ? n : 1);
    (*env)->GetByteArrayRegion(env, images, 0, n, (jbyte *) d);
    span s = {d, (size_t) n}, val;
    int f, w; uint64_t v;
    buf results = {0};
    pthread_mutex_lock(&lock);
    while (next(&s, &f, &w, &v, &val)) {
        if (f != 1 || w != 2) continue;                                 /* SyncAPIImages.images */
        span data = sub(val, 4);
        buf pr = {0}, one = {0};
        analyse(data.p, data.n, getv(val, 1), getv(val, 2), getv(val, 3), &pr);
        fint(&one, 1, UI_IMAGE_OK);
        fmsg(&one, 2, &pr);
        fmsg(&results, 1, &one);                                        /* SyncAPIResults.results */
    }
    pthread_mutex_unlock(&lock);
    free(d);
    jbyteArray r = bytes(env, results.p, results.n);
    free(results.p);
    return r;
}
