/*
 * Holds fixed tables of tunings, one per instrument group, plus one instrument table that links
 * each instrument to its tuning table. Notes use the same sharp-only names as RecorderThread's
 * NOTES, so Bb is written A#, and a heard note is matched to a string by plain string equality, as
 * StringsView does with indexOf. Only names are kept, not octaves, so one name can stand for
 * several strings of a tuning.
 */
package com.zalvarix.sazha.Flavors;

import com.zalvarix.sazha.Classes.InstrumentObj;
import com.zalvarix.sazha.Classes.TuningObj;

/**
 * Every flavor's tunings. Notes are spelled as the tuner names them, with sharps, lowest string
 * first; a wind instrument lists the notes it is commonly tuned to. Each index is the position in
 * its table.
 */
public class TuningsDatabase {

    /**
     * Standard holds E at both ends; StringsView marks only the first match, so a heard E always
     * marks string 0 and never the high E at position 5.
     */
    public static final TuningObj[] GUITAR_TUNING_STYLES = {
            new TuningObj(0, "Standard", new String[]{"E", "A", "D", "G", "B", "E"}),
            new TuningObj(1, "Drop D", new String[]{"D", "A", "D", "G", "B", "E"}),
            new TuningObj(2, "Half Step Down", new String[]{"D#", "G#", "C#", "F#", "A#", "D#"}),
            new TuningObj(3, "Open G", new String[]{"D", "G", "D", "G", "B", "D"}),
            new TuningObj(4, "Open D", new String[]{"D", "A", "D", "F#", "A", "D"}),
            new TuningObj(5, "DADGAD", new String[]{"D", "A", "D", "G", "A", "D"})
    };

    /**
     * 5 String has five notes where the others have four, so StringsView spreads five circles over
     * the same width.
     */
    public static final TuningObj[] GUITAR_BASS_TUNING_STYLES = {
            new TuningObj(0, "Standard", new String[]{"E", "A", "D", "G"}),
            new TuningObj(1, "Drop D", new String[]{"D", "A", "D", "G"}),
            new TuningObj(2, "5 String", new String[]{"B", "E", "A", "D", "G"})
    };

    public static final TuningObj[] UKULELE_TUNING_STYLES = {
            new TuningObj(0, "Standard", new String[]{"G", "C", "E", "A"}),
            new TuningObj(1, "D Tuning", new String[]{"A", "D", "F#", "B"}),
            new TuningObj(2, "Baritone", new String[]{"D", "G", "B", "E"})
    };

    /**
     * Tenor is the only four-note entry here; in Open G both G and D appear twice, so only their
     * first positions can be marked.
     */
    public static final TuningObj[] BANJO_TUNING_STYLES = {
            new TuningObj(0, "Open G", new String[]{"G", "D", "G", "B", "D"}),
            new TuningObj(1, "Double C", new String[]{"G", "C", "G", "C", "D"}),
            new TuningObj(2, "Open D", new String[]{"F#", "D", "F#", "A", "D"}),
            new TuningObj(3, "Tenor", new String[]{"C", "G", "D", "A"})
    };

    public static final TuningObj[] MANDOLIN_TUNING_STYLES = {
            new TuningObj(0, "Standard", new String[]{"G", "D", "A", "E"}),
            new TuningObj(1, "Cross", new String[]{"A", "E", "A", "E"})
    };

    /**
     * Viola and Cello hold the same four names, since octaves are not stored, so the string
     * display cannot tell them apart.
     */
    public static final TuningObj[] VIOL_TUNING_STYLES = {
            new TuningObj(0, "Violin", new String[]{"G", "D", "A", "E"}),
            new TuningObj(1, "Viola", new String[]{"C", "G", "D", "A"}),
            new TuningObj(2, "Cello", new String[]{"C", "G", "D", "A"}),
            new TuningObj(3, "Double Bass", new String[]{"E", "A", "D", "G"})
    };

    /**
     * Wind tables hold a single note each, so StringsView draws one circle for them.
     */
    public static final TuningObj[] TRUMPET_TUNING_STYLES = {
            new TuningObj(0, "Concert Bb", new String[]{"A#"}),
            new TuningObj(1, "Concert F", new String[]{"F"})
    };

    public static final TuningObj[] TROMBONE_HORN_TUNING_STYLES = {
            new TuningObj(0, "Trombone Bb", new String[]{"A#"}),
            new TuningObj(1, "Horn F", new String[]{"F"})
    };

    public static final TuningObj[] SAXOPHONE_TUNING_STYLES = {
            new TuningObj(0, "Concert Bb", new String[]{"A#"}),
            new TuningObj(1, "Concert A", new String[]{"A"})
    };

    public static final TuningObj[] CLARINET_TUNING_STYLES = {
            new TuningObj(0, "Concert Bb", new String[]{"A#"}),
            new TuningObj(1, "Concert A", new String[]{"A"})
    };

    public static final TuningObj[] FLUTE_TUNING_STYLES = {
            new TuningObj(0, "Concert A", new String[]{"A"}),
            new TuningObj(1, "Concert Bb", new String[]{"A#"})
    };

    /**
     * Numbers run 0 to 10 in table order, each entry taking one of the tables above; the tables
     * must stay declared before this one, as static initialisers run in text order and a table
     * declared later would still be null here.
     */
    public static final InstrumentObj[] INSTRUMENT_TYPES = {
            new InstrumentObj(0, "Guitar", GUITAR_TUNING_STYLES),
            new InstrumentObj(1, "Bass", GUITAR_BASS_TUNING_STYLES),
            new InstrumentObj(2, "Ukulele", UKULELE_TUNING_STYLES),
            new InstrumentObj(3, "Banjo", BANJO_TUNING_STYLES),
            new InstrumentObj(4, "Mandolin", MANDOLIN_TUNING_STYLES),
            new InstrumentObj(5, "Violin Family", VIOL_TUNING_STYLES),
            new InstrumentObj(6, "Trumpet", TRUMPET_TUNING_STYLES),
            new InstrumentObj(7, "Trombone / Horn", TROMBONE_HORN_TUNING_STYLES),
            new InstrumentObj(8, "Saxophone", SAXOPHONE_TUNING_STYLES),
            new InstrumentObj(9, "Clarinet", CLARINET_TUNING_STYLES),
            new InstrumentObj(10, "Flute", FLUTE_TUNING_STYLES)
    };
}
