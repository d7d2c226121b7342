package attributes;

import com.galvemex.roger.myrogermic.R;

/** The attribute sets of the app's custom views. */
public final class Styleables {
    /** TableModeView: 0 background colour, 1 colour of a beam, 2 colour of a selected beam. */
    public static final int[] TABLE_MODE_VIEW = R.styleable.TableModeView;
}
