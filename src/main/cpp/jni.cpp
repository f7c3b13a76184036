// The 12 native methods of com.briteren.fivehundred.ai.FiveHundredCppAiWrapper. Each handle is an
// Engine of its own, guarded by its own lock.
#include "engine.h"

#include <jni.h>
#include <mutex>

struct Handle {
    std::mutex lock;
    Engine engine;
};

static string str(JNIEnv* env, jstring s) {
    if (!s) return "";
    const char* c = env->GetStringUTFChars(s, nullptr);
    string r = c ? c : "";
    if (c) env->ReleaseStringUTFChars(s, c);
    return r;
}

template <class F>
static auto with(jlong h, F f) -> decltype(f(std::declval<Engine&>())) {
    Handle* p = reinterpret_cast<Handle*>(h);
    std::lock_guard<std::mutex> g(p->lock);
    try {
        return f(p->engine);
    } catch (...) {
        return decltype(f(std::declval<Engine&>()))();
    }
}

#define NATIVE(ret, name) extern "C" JNIEXPORT ret JNICALL Java_com_briteren_fivehundred_ai_FiveHundredCppAiWrapper_##name

NATIVE(jlong, i)(JNIEnv*, jobject) { return reinterpret_cast<jlong>(new Handle()); }

NATIVE(void, d)(JNIEnv*, jobject, jlong h) { delete reinterpret_cast<Handle*>(h); }

NATIVE(void, cg)(JNIEnv* env, jobject, jlong h, jstring s) {
    string a = str(env, s);
    with(h, [&](Engine& e) { e.config(a); });
}

NATIVE(void, cp)(JNIEnv* env, jobject, jlong h, jstring s) {
    string a = str(env, s);
    with(h, [&](Engine& e) { e.level = a; });
}

NATIVE(jstring, go)(JNIEnv* env, jobject, jlong h) {
    return env->NewStringUTF(with(h, [](Engine& e) {
        Options o;
        if (e.game) return gameOptionsText(e);
        if (!e.hasOpt) presetOptions("ann", o);
        return (e.hasOpt ? e.opt : o).str();
    }).c_str());
}

NATIVE(void, lg)(JNIEnv* env, jobject, jlong h, jstring s) {
    string a = str(env, s);
    with(h, [&](Engine& e) { e.load(a); });
}

NATIVE(void, so)(JNIEnv* env, jobject, jlong h, jstring s) {
    string a = str(env, s);
    with(h, [&](Engine& e) { setOptions(e, a); });
}

NATIVE(jstring, ggssi)(JNIEnv* env, jobject, jlong h) {
    return env->NewStringUTF(with(h, [](Engine& e) { return gameSummary(e); }).c_str());
}

NATIVE(jstring, gts)(JNIEnv* env, jobject, jlong h) {
    return env->NewStringUTF(with(h, [](Engine& e) { return gameTranscript(e); }).c_str());
}

NATIVE(void, gmm)(JNIEnv* env, jobject, jlong h, jstring s) {
    string a = str(env, s);
    with(h, [&](Engine& e) { gameMove(e, a); });
}

NATIVE(jstring, ggps)(JNIEnv* env, jobject, jlong h, jint seat) {
    return env->NewStringUTF(with(h, [&](Engine& e) { return gameState(e, seat); }).c_str());
}

NATIVE(jstring, x)(JNIEnv* env, jobject, jlong h, jstring s) {
    string a = str(env, s);
    return env->NewStringUTF(with(h, [&](Engine& e) { return e.query(a); }).c_str());
}
