/*
 * Wraps an Android SpeechRecognizer and acts as its own RecognitionListener, passing recognized
 * string lists and error codes to optional callbacks. start builds the recognition intent for a
 * language and starts listening. Start and the no-argument start use "vi". After a final result or
 * an error, cancelListen mutes the music stream for 800 ms. When allowCleanup is true, it also
 * clears the callbacks and destroys the recognizer, so Init or init must create a new recognizer
 * before listening again.
 */
package miveren.hlibs.android.voice;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import miveren.hlibs.android.helper.Ui;
import miveren.hlibs.java.Callback;

import java.util.ArrayList;

public class Voice implements RecognitionListener {
  private SpeechRecognizer speechRecognizer;
  private final Context context;
  /**
   * success and partialResults receive the RESULTS_RECOGNITION string list; error receives the
   * SpeechRecognizer error code.
   */
  private Callback<ArrayList> success;
  private Callback<ArrayList> partialResults;
  private Callback<Integer> error;

  /**
   * Asks the ActivityManager to kill the named package's background processes; the call needs the
   * KILL_BACKGROUND_PROCESSES permission.
   */
  public static void kill(Context context){
    ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
    am.killBackgroundProcesses("com.google.android.googlequicksearchbox");
  }

  public Voice(Context context){
    this(context,null,null,null);
  }

  public Voice(Context context,  Callback<ArrayList> success){
    this(context,success,null,null);
  }

  public Voice(Context context,  Callback<ArrayList> success, Callback<ArrayList> partialResults){
    this(context,success,partialResults,null);
  }

  public Voice(Context context,
               Callback<ArrayList> success,
               Callback<ArrayList> partialResults,
               Callback<Integer> error) {
    this.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context);
    this.context = context;
    this.success = success;
    this.partialResults = partialResults;
    this.error = error;
    // Init() and init() destroy this recognizer and attach the listener to the new one.
    speechRecognizer.setRecognitionListener(this);
  }

  /**
   * Same work as init, but returns this so the call can be chained with Start. Callbacks cleared
   * by cancelListen are not restored.
   */
  public Voice Init(){
    speechRecognizer.destroy();
    speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context);
    speechRecognizer.setRecognitionListener(this);
    return this;
  }

  public Voice Start(){
    start("vi");
    return this;
  }

  public void cancelListen() {
    AudioManager amanager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    // Muting starts now; the Handler posts the unmute 800 ms later on the calling thread's looper,
    // which must exist.
    if (amanager != null) amanager.setStreamMute(AudioManager.STREAM_MUSIC, true);
    Handler h = new Handler();
    h.postDelayed(() -> Ui.r(() -> {
      AudioManager amanager1 = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
      if (amanager1 != null) amanager1.setStreamMute(AudioManager.STREAM_MUSIC, false);
    }), 800);
    // allowCleanup is a Boolean that gets unboxed here, so it must not be null.
    if(allowCleanup) {
      try {
        this.success = null;this.partialResults = null; this.error = null;
        this.speechRecognizer.cancel(); this.speechRecognizer.destroy();
      } catch (Exception ignored) {
        ignored.printStackTrace();
      }
    }
  }

  public void init(){
    this.speechRecognizer.destroy();
    this.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context);
    this.speechRecognizer.setRecognitionListener(this);
  }

  @Override
  public void onBeginningOfSpeech() {

  }

  @Override
  public void onBufferReceived(byte[] buffer) {

  }

  @Override
  public void onEndOfSpeech() {
  }

  @Override
  public void onError(int errorCode) {
    // The error callback runs before cancelListen, which may clear it.
    if (error != null) {
      error.a(errorCode);
    }
    cancelListen();
  }

  @Override
  public void onEvent(int arg0, Bundle arg1) {

  }

  @Override
  public void onPartialResults(Bundle results) {
    // Partial results do not end the session; the recognizer keeps listening.
    if(partialResults == null )return;
    ArrayList<String> list = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

    partialResults.a(list);

  }

  @Override
  public void onReadyForSpeech(Bundle arg0) {

  }

  @Override
  public void onResults(Bundle results) {
    // With no success callback this returns before cancelListen, so there is no mute and no
    // cleanup.
    if(success == null) return;

    ArrayList<String> list = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
    success.a(list);
    cancelListen();
  }

  @Override
  public void onRmsChanged(float rmsdB) {

  }

  public void start() {
    start("vi");
  }

  /**
   * Same mute and recognizer teardown as cancelListen, but the callbacks are kept, so they work
   * again after init.
   */
  public void stopListen(){
    AudioManager amanager= (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    if (amanager!=null) amanager.setStreamMute(AudioManager.STREAM_MUSIC, true);
    Handler h = new Handler();
    h.postDelayed(() -> Ui.r(() -> {
      AudioManager amanager1= (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
      if (amanager1!=null) amanager1.setStreamMute(AudioManager.STREAM_MUSIC, false);
    }),800);
    if(allowCleanup) {
      try {
        this.speechRecognizer.cancel();
        this.speechRecognizer.destroy();
      } catch (Exception ignored) {
        ignored.printStackTrace();
      }
    }
  }
  public Boolean allowCleanup = true;

  /**
   * lang sets the language and the preference, and only that language is returned. Partial
   * results are on, at most 4 results are returned, and 3000 ms of silence ends input.
   */
  public void start(String lang) {
    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
    intent
        .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        .putExtra(RecognizerIntent.EXTRA_ADDITIONAL_LANGUAGES, new String[] { lang })
        .putExtra(RecognizerIntent.EXTRA_LANGUAGE, lang)
        .putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, lang)
        .putExtra(RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE, true)
        .putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 3000)
        .putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.getPackageName())
        .putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 4);
    // Events for this session come back to this object's listener methods.
    speechRecognizer.startListening(intent);
  }
}
