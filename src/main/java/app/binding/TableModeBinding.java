package app.binding;

import com.galvemex.roger.myrogermic.utils.TableModeView;

import layout.LayoutBinding;

/**
 * Holds a single TableModeView, final and set at construction.
 */
public final class TableModeBinding implements LayoutBinding {

    public final TableModeView tableModeView;

    public TableModeBinding(TableModeView tableModeView) {

        this.tableModeView = tableModeView;
    }
}
