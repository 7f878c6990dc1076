/* Stand-in for the game's C++ engine (libbeva): MeiWeiMMX's native methods, each doing nothing. */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_gardalix_game_mwmmx_MeiWeiMMX_setVoiceFlag(JNIEnv *env, jclass cls, jboolean voiceFlag) {}
JNIEXPORT void JNICALL Java_com_gardalix_game_mwmmx_MeiWeiMMX_setUseLogo(JNIEnv *env, jclass cls, jboolean useLogo) {}
JNIEXPORT void JNICALL Java_com_gardalix_game_mwmmx_MeiWeiMMX_setPureVersionFlag(JNIEnv *env, jclass cls) {}
JNIEXPORT void JNICALL Java_com_gardalix_game_mwmmx_MeiWeiMMX_setDebugMode(JNIEnv *env, jclass cls) {}
