/*
 * Touch listener for a circular TableModeView whose centre is at (radius, radius). On a press, it
 * measures the touch's distance from the centre and ignores touches inside 70% of the radius. It
 * turns the touch angle into the view's angle range and calls onItemClicked for each beam arc
 * containing that angle. It always returns false.
 */
package app.dialog.ui;

import android.view.MotionEvent;
import android.view.View;

import com.galvemex.roger.myrogermic.utils.TableModeView;

import kotlin.jvm.internal.Intrinsics;

public final class TableModeTouchListener implements View.OnTouchListener {
    public final TableModeView tableModeView;

    public TableModeTouchListener(TableModeView tableModeView) {
        this.tableModeView = tableModeView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        TableModeView tableModeView = this.tableModeView;
        Intrinsics.checkNotNullParameter(tableModeView, "this$0");
        // 0 is ACTION_DOWN
        if (motionEvent.getAction() == 0) {
            // Euclidean distance from the centre. For example, with radius 100, a touch at (180,
            // 100) is 80 away, which is beyond 70, so it counts as on the ring.
            double sqrt = Math.sqrt(Math.pow((double) (motionEvent.getX() - tableModeView.radius), 2.0d) + Math.pow((double) (motionEvent.getY() - tableModeView.radius), 2.0d));
            // Only touches on the outer ring select a beam
            if (sqrt > tableModeView.radius * 0.7F) {
                // atan2 gives -180 to 180 degrees, with 0 pointing right; because screen y grows
                // downward, angles increase clockwise.
                double degrees = Math.toDegrees(Math.atan2((double) (motionEvent.getY() - tableModeView.radius), (double) (motionEvent.getX() - tableModeView.radius)));
                // Angles below -120 wrap round by 480, the others shift by 120. Straight up (-90) becomes 30.
                if (degrees < -120.0d) {
                    // For example, -150 becomes 330, so the final angles span 0 to 360, starting
                    // from -120 on the raw scale.
                    degrees += 480.0d;
                } else {
                    float offset = (float) 120;
                    degrees += (double) offset;
                }
                // Bounds are inclusive, so an angle exactly on a shared boundary fires both
                // neighbouring arcs, and an angle in no arc fires nothing.
                for (TableModeView.BeamArc next : tableModeView.beams) {
                    float startAngle = next.startAngle;
                    if (startAngle <= degrees && degrees <= next.endAngle) {
                        tableModeView.onItemClicked.invoke(next.beam);
                    }
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view's other touch handling still
        // runs.
        return false;
    }
}
