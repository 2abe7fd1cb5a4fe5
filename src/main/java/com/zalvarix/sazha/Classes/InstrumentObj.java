package com.zalvarix.sazha.Classes;

// FOR instruments only ------------------
public class InstrumentObj {


    /**
     * instArrIndex is stored as given; nothing here checks it against the position in
     * INSTRUMENT_TYPES.
     */
    public InstrumentObj(int instArrIndex, String instrumentName, TuningObj[] tunings){
        this.tunings = tunings; // adding instrument tunings
        this.name = instrumentName; // general name
        this.index = instArrIndex; // main instruments index
    }

    public String name = "";
    public TuningObj[] tunings;
    public int index = 0;


    public String getDisplayString(){
        return name;
    }
}
