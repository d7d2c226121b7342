/*
 * Holds one custom table-mode view, found by id when bind is used.
 */
package app.binding;

import com.galvemex.roger.myrogermic.utils.TableModeView;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class TableModeBinding implements ViewBinding {

    public final TableModeView tableModeView;

    public TableModeBinding(TableModeView tableModeView) {

        this.tableModeView = tableModeView;
    }

    public static TableModeBinding bind(View root) {
        // The view is found under the given root, and getRoot later returns that view's parent,
        // which need not be the root passed in here.
        return new TableModeBinding((TableModeView) root.findViewById(com.galvemex.roger.myrogermic.R.id.tableModeView));
    }

    @Override
    public View getRoot() {
        return (View) tableModeView.getParent();
    }
}
