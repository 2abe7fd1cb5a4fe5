/*
 * Holds one tuning's index, name and string labels; getDisplayString joins them, so "Standard"
 * with {"E","A","D"} gives "Standard: E,A,D" and an empty array gives "Standard: ".
 */
package com.zalvarix.sazha.Classes;

public class TuningObj {
    public int index = 0;
    public String[] strings;
    public String name = "";
    public TuningObj(int ind, String n, String[] strs){
        strings = strs;
        name = n;
        index = ind;
    }
    public String getDisplayString(){
        String str = name + ": ";
        for (int i=0;i<strings.length;i++){
            str = str + strings[i];
            if(i!=strings.length-1)
                str = str + ",";
        }
        return str;
    }
}
