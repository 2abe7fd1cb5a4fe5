/*
 * Stores one tuning entry's title, note names, group, colour and counter index, and precomputes a
 * two-line display title. Example: title Standard with strings E, A, D gives "Standard\n(E,A,D)",
 * while an empty array gives empty parentheses.
 */
package com.zalvarix.sazha.Classes;

public class InstrumentSubItem {

    public InstrumentSubItem(String title, String[] strings, String group, String color, int counter_index){
        _title = title;
        _strings = strings;
        _group = group;
        _color = color;
        _index = counter_index;
        _full_title = _title + "\n(";
        for(int i=0; i < _strings.length;i++){
            _full_title += _strings[i];
            if(i != _strings.length - 1){
                _full_title += ",";
            }
        }
        _full_title += ")";
    }
    public String _group = "";
    public int _index = 0;
    public String _color = "";
    public String _title = "";
    public String[] _strings = {};
    public String _full_title = "";
}
