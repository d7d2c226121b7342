/*
 * Supplies the onboarding pages to the pager, one fixed layout per position. The pages carry no
 * data, so nothing is bound after inflation.
 */
package onboarding.flow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import com.galvemex.roger.myrogermic.R;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingPagerAdapter extends RecyclerView.Adapter<OnboardingViewHolder> {
    public final int[] layoutIds = new int[]{
            R.layout.item_onboarding_control,
            R.layout.item_onboarding_manage
    };

    @Override
    public int getItemCount() {
        return layoutIds.length;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type makes onCreateViewHolder receive the position.
        // layoutIds[viewType] then picks that page's layout, and a holder is never reused for a
        // different page.
        return position;
    }

    /**
     * Left empty because each page layout is static.
     */
    @Override
    public void onBindViewHolder(OnboardingViewHolder holder, int position) {
    }

    @Override
    public OnboardingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutIds[viewType], parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026viewType], parent, false)");
        return new OnboardingViewHolder(view);
    }
}
