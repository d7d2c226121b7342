/*
 * Plain holder for one inflated onboarding page. It has no fields beyond the item view.
 */
package onboarding.flow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class OnboardingViewHolder extends RecyclerView.ViewHolder {
    public OnboardingViewHolder(View itemView) {
        super(itemView);
    }
}
