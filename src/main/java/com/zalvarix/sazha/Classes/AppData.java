/*
 * Keeps the tuner's app-wide settings as a lazily created singleton. On the first getInstance it
 * picks the flavor, copies that flavor's tuning list, ad IDs and pro link into static fields, and
 * then restores the user's choices from SharedPreferences. For the instrument flavor, tunings come
 * from TuningsDatabase, indexed by instrument_index and then tuning_index; for the other flavors
 * they come from TUNING_STYLES by tuning_index. Each setter updates its field and commits it to
 * preferences at once. The preference file name depends on the flavor, so setFlavor has to run
 * before any preference is read or written.
 */
package com.zalvarix.sazha.Classes;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.zalvarix.sazha.Flavors.Banjo;
import com.zalvarix.sazha.Flavors.Bass;
import com.zalvarix.sazha.Flavors.Clarinet;
import com.zalvarix.sazha.Flavors.Flute;
import com.zalvarix.sazha.Flavors.Guitar;
import com.zalvarix.sazha.Flavors.Instrument;
import com.zalvarix.sazha.Flavors.Mandolin;
import com.zalvarix.sazha.Flavors.Saxophone;
import com.zalvarix.sazha.Flavors.Trombone;
import com.zalvarix.sazha.Flavors.Trumpet;
import com.zalvarix.sazha.Flavors.TuningsDatabase;
import com.zalvarix.sazha.Flavors.Ukulele;
import com.zalvarix.sazha.Flavors.Violin;

import java.util.ArrayList;

public class AppData {

  public static final String STRING_COUNTER_NAME="counter_name";

  private static AppData appData = null;
  /**
   * Fixed test device identifiers; nothing reads them.
   */
  public static final String GALAXY5_TEST_DEVICE="D3D887C565DCC96D40CB49A44552D71F";
  public static final String ASUS_TAB_TEST_DEVICE="E4E591AA7405B352D07DFCF0694E7C3B";
  /**
   * Name of the SharedPreferences file. setFlavorData rewrites it to the flavor name plus this
   * suffix, e.g. instrument_tuner_pref.
   */
  protected static String SHARED_PREF_KEY="_tuner_pref";
  public static String ADMOB_INTERSTITIAL_AD_ID="";
  public static String ADMOB_BANNER_AD_ID="";
  public static String PRO_LINK="";
  /**
   * Set to true only by setFlavorData, when the flavor name contains _pro; AdmobWrap reads it to
   * decide whether to skip ads.
   */
  public static boolean IS_PRO=false;

  private String flavor = "";
  public static final String FONT_PATH = "fonts/FbBagEng-Regular.otf";
  public static final String GOOGLE_PLAY_LINK = "https://play.google.com/store/apps/developer?id=com.zalvarix.sazha";
  public static final String PRIVACY_POLICY_LINK = "https://play.google.com/store/apps/developer?id=com.zalvarix.sazha";
  private Typeface typeFace;
  private Context context;
  /**
   * initPrefData replaces these defaults with saved values, and the defaults are its fallbacks
   * when nothing has been saved yet.
   */
  protected boolean octave_normalize_flag = true;
  protected int tuning_index = 0; // tuning style index (from array)
  protected int instrument_index = 0; // instrument index (from array)
  /**
   * Static, and filled by setFlavorData from the chosen flavor's data.
   */
  protected static TuningObj[] TUNING_STYLES;


  private AppData(Context context){
    this.context = context;
    // Must come before initPrefData, because setFlavorData sets SHARED_PREF_KEY; reading first
    // would use the bare _tuner_pref file.
    setFlavor();// <-- Setting the app flavor
    initPrefData();
  }

  public void setFlavor(){

      // The flavor is fixed here to INSTRUMENT, so the chain below takes the Instrument case;
      // assigning another constant selects that flavor's data. Flavors with no branch of their
      // own, such as ukulele and ukulele_pro, fall through to the Ukulele case.
      flavor = FlavorData.INSTRUMENT;
      if(flavor == FlavorData.BANJO){
          Banjo banjoData= new Banjo();
          setFlavorData(flavor, banjoData.tuningStyles, banjoData.admobInterstitialID, banjoData.admobBannerID, banjoData.proLink);
      }else if(flavor == FlavorData.GUITAR || flavor == FlavorData.GUITAR_PRO){
          Guitar guitarData= new Guitar();
          setFlavorData(flavor, guitarData.tuningStyles, guitarData.admobInterstitialID, guitarData.admobBannerID, guitarData.proLink);
      }else if(flavor == FlavorData.MANDOLIN){
          Mandolin mandolinData= new Mandolin();
          setFlavorData(flavor, mandolinData.tuningStyles, mandolinData.admobInterstitialID, mandolinData.admobBannerID, mandolinData.proLink);
      }else if(flavor == FlavorData.BASS){
          Bass bassData= new Bass();
          setFlavorData(flavor, bassData.tuningStyles, bassData.admobInterstitialID, bassData.admobBannerID, bassData.proLink);
      }else if(flavor == FlavorData.VIOLIN){
          Violin violinData= new Violin();
          setFlavorData(flavor, violinData.tuningStyles, violinData.admobInterstitialID, violinData.admobBannerID, violinData.proLink);
      }else if(flavor == FlavorData.TRUMPET){
          Trumpet trumpetData= new Trumpet();
          setFlavorData(flavor, trumpetData.tuningStyles, trumpetData.admobInterstitialID, trumpetData.admobBannerID, trumpetData.proLink);
      }else if(flavor == FlavorData.TROMBONE){
          Trombone tromboneData= new Trombone();
          setFlavorData(flavor, tromboneData.tuningStyles, tromboneData.admobInterstitialID, tromboneData.admobBannerID, tromboneData.proLink);
      }else if(flavor == FlavorData.FLUTE){
          Flute fluteData= new Flute();
          setFlavorData(flavor, fluteData.tuningStyles, fluteData.admobInterstitialID, fluteData.admobBannerID, fluteData.proLink);
      }else if(flavor == FlavorData.SAXOPHONE){
          Saxophone saxData= new Saxophone();
          setFlavorData(flavor, saxData.tuningStyles, saxData.admobInterstitialID, saxData.admobBannerID, saxData.proLink);
      }else if(flavor == FlavorData.CLARINET){
          Clarinet clarData= new Clarinet();
          setFlavorData(flavor, clarData.tuningStyles, clarData.admobInterstitialID, clarData.admobBannerID, clarData.proLink);
      }else if(flavor == FlavorData.INSTRUMENT){
          Instrument instrumentData = new Instrument();
          setFlavorData(flavor, instrumentData.tuningStyles, instrumentData.admobInterstitialID, instrumentData.admobBannerID, instrumentData.proLink);
      }else{
          Ukulele ukuleleData= new Ukulele();
          setFlavorData(flavor, ukuleleData.tuningStyles, ukuleleData.admobInterstitialID, ukuleleData.admobBannerID, ukuleleData.proLink);
      }

  }

  private void setFlavorData(String flavor, TuningObj[] tuningObjTunings, String admobInterstitialID, String admobBannerID, String proLink){
      // Example: guitar_pro gives indexOf 6, so IS_PRO becomes true; guitar gives -1 and leaves
      // IS_PRO as it was.
      if(flavor.indexOf("_pro") > -1) {
          IS_PRO = true;
      }
      PRO_LINK=proLink;
      TUNING_STYLES = tuningObjTunings;
      ADMOB_INTERSTITIAL_AD_ID=admobInterstitialID;
      ADMOB_BANNER_AD_ID=admobBannerID;
      SHARED_PREF_KEY=flavor + "_tuner_pref";
  }

  public String getFlavor(){
      return flavor;
  }

  public boolean getOctaveNormalize(){
    return octave_normalize_flag;
  }

  public void setOctaveNormalize(boolean flag){
    octave_normalize_flag = flag;
    setPrefValueBool("octave_normalize_flag",octave_normalize_flag);
  }

  public TuningObj getTuningStyle(){
    // In the instrument flavor, tuning_index counts within the chosen instrument's own tunings,
    // not within TUNING_STYLES.
    if(flavor == FlavorData.INSTRUMENT){
        return TuningsDatabase.INSTRUMENT_TYPES[instrument_index].tunings[tuning_index]; // get a specific tuning from instrument sub list
    }else{
        return TUNING_STYLES[tuning_index];
    }
  }

  public int getTuningStyleIndex(){
    return tuning_index;
  }

  public void setTuningStyle(int index){
      // The valid range depends on the flavor: either the chosen instrument's tunings or
      // TUNING_STYLES. An out-of-range index, e.g. 6 when there are 6 tunings, is ignored with no
      // save and no error.
      int currentCount = TUNING_STYLES.length;
      if(flavor == FlavorData.INSTRUMENT){
          currentCount = TuningsDatabase.INSTRUMENT_TYPES[instrument_index].tunings.length;
      }
    if(index >=0 && index < currentCount)
    {
      tuning_index=index;
      setPrefValueInt("tuning_index",tuning_index);
    }
  }

  /**
   * Builds a new list on each call, in the same order that getTuningStyle indexes, so a list
   * position can be passed straight to setTuningStyle.
   */
  public ArrayList<TuningObj> getTuningStylesList(){
    ArrayList<TuningObj> list = new ArrayList<TuningObj>();
      if(flavor == FlavorData.INSTRUMENT){
          for (int i = 0; i < TuningsDatabase.INSTRUMENT_TYPES[instrument_index].tunings.length; i++)
          {
              list.add(TuningsDatabase.INSTRUMENT_TYPES[instrument_index].tunings[i]);
          }
      }else{
          for (int i = 0; i < TUNING_STYLES.length; i++)
          {
              list.add(TUNING_STYLES[i]);
          }
      }

    return list;
  }

  /**
   * Returns the typeface that FontCache gives for FONT_PATH.
   */
  public static Typeface getTypeFace(Context context) {
    return (FontCache.getTypeface(FONT_PATH, context));
  }

  // Instruments vars
  public int getInstrumentIndex() {
      return instrument_index;
  }

  public String getInstrumentName(){
      return TuningsDatabase.INSTRUMENT_TYPES[instrument_index].name;
  }

  /**
   * Stores the index without a range check and leaves tuning_index as it is. Because
   * getTuningStyle and getInstrumentName index with these values, the index must be within
   * INSTRUMENT_TYPES, and tuning_index must fit the new instrument's tunings.
   */
  public void setInstrument(int index){
      instrument_index=index;
      setPrefValueInt("instrument_index",instrument_index);
  }

  /**
   * Names come in INSTRUMENT_TYPES order, so a position in this list is the index that
   * setInstrument expects.
   */
  public ArrayList<String> getTuningInstrumentsList(){
      ArrayList<String> list = new ArrayList<String>();
      int numInstruments = TuningsDatabase.INSTRUMENT_TYPES.length;

      for (int i = 0; i < numInstruments; i++)
      {
          list.add(TuningsDatabase.INSTRUMENT_TYPES[i].name);
      }

      return list;
  }

  //// --- Statics --->>
  public static AppData getInstance(Context context) {
    // Created on the first call with that caller's context, which is kept for all later preference
    // access; contexts passed later are ignored.
    if (appData == null) {
      appData = new AppData(context);
    }

    return appData;
  }


  /**
   * Each saved value replaces its field, and the field's current value is the fallback when the
   * key is absent.
   */
  protected void initPrefData(){
    octave_normalize_flag = getPrefValueBool("octave_normalize_flag",octave_normalize_flag);
    tuning_index = getPrefValueInt("tuning_index",tuning_index);
    instrument_index = getPrefValueInt("instrument_index",instrument_index);
  }

  protected String getPrefValueString(String key,String default_value){
    // Opens the flavor's private preference file on every call, so the current SHARED_PREF_KEY is
    // always the one used.
    SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_KEY, Context.MODE_PRIVATE);
    String restoredText = prefs.getString(key, default_value);
    return restoredText;
  }

  protected int getPrefValueInt(String key,int default_value){
    SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_KEY, Context.MODE_PRIVATE);
    int restoredInt = prefs.getInt(key, default_value);
    return restoredInt;
  }

  protected boolean getPrefValueBool(String key,boolean default_value){
    SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_KEY, Context.MODE_PRIVATE);
    boolean restoredBool = prefs.getBoolean(key, default_value);
    return restoredBool;
  }

  /**
   * The setters use commit, which writes synchronously, so the value is stored when the call
   * returns.
   */
  protected void setPrefValueString(String key,String value){
    SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF_KEY, Context.MODE_PRIVATE).edit();
    editor.putString(key, value);
    editor.commit();
  }

  protected void setPrefValueInt(String key,int value){
    SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF_KEY, Context.MODE_PRIVATE).edit();
    editor.putInt(key, value);
    editor.commit();
  }

  protected void setPrefValueBool(String key,boolean value){
    SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF_KEY, Context.MODE_PRIVATE).edit();
    editor.putBoolean(key, value);
    editor.commit();
  }
}
