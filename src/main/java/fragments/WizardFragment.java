/*
 * Builds a step-by-step screen: createView inflates the wizard layout and appends each section's
 * view from createSections to the content animator in array order, and onViewReleased drops every
 * section's view again. Subclasses then drive the screen through getSection, the title switcher,
 * the back, next and close buttons and the page indicator. Each of these UI methods returns
 * without effect while the fragment has no view, and getSection returns null then.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewAnimator;
import android.widget.ViewSwitcher;

import app.fragments.BaseView;

import com.alvavia.alternativeui.view.ViewPagerIndicator;
import com.alvavia.android.flowpanama.R;

public abstract class WizardFragment extends BaseView {
	/**
	 * Runs during construction, before any subclass field initializers, so a subclass's
	 * createSections cannot use its own instance fields yet; the array order fixes the section
	 * indexes.
	 */
	protected final WizardSection[] sections = createSections();

	//~ Internals ..................................................................................................... ~//

	private static ViewSwitcher getTitleSwitcher(View view) {
		return (ViewSwitcher) view.findViewById(R.id.TitleSwitcher);
	}

	private static ViewAnimator getContentAnimator(View view) {
		return (ViewAnimator) view.findViewById(R.id.ContentAnimator);
	}

	private static ViewPagerIndicator getPageIndicator(View view) {
		return (ViewPagerIndicator) view.findViewById(R.id.PageIndicator);
	}

	private void setButton(int id, int labelId, View.OnClickListener listener) {
		if (view == null) {
			return;
		}

		Button button = (Button) view.findViewById(id);

		// A label id of 0 hides the button, but INVISIBLE keeps its space in the layout, unlike
		// the close button, which uses GONE.
		if (labelId == 0) {
			button.setVisibility(View.INVISIBLE);
		} else {
			button.setVisibility(View.VISIBLE);
			button.setText(labelId);
		}

		button.setOnClickListener(listener);
		// A null listener leaves the button shown but disabled.
		button.setEnabled(listener != null);
	}

	//~ Sections ...................................................................................................... ~//

	protected abstract WizardSection[] createSections();

	/**
	 * Shows the section at the given index and returns its view.
	 */
	@SuppressWarnings("unchecked")
	protected final <V> V getSection(int index) {
		if (view == null) {
			return null;
		}

		ViewAnimator animator = getContentAnimator(view);
		// The index counts sections in the order createView added them, so index 1 shows and
		// returns the second section's view.
		animator.setDisplayedChild(index);
		// The cast is unchecked, so if V differs from the child's real class the error surfaces
		// where the caller assigns the result.
		return (V) animator.getChildAt(index);
	}

	//~ Buttons ....................................................................................................... ~//

	public final void setCloseButton(View.OnClickListener closeListener) {
		if (view == null) {
			return;
		}

		View button = view.findViewById(R.id.CloseButton);
		button.setVisibility(closeListener == null ? View.GONE : View.VISIBLE);
		button.setOnClickListener(closeListener);
	}

	public final void setNextButton(int nextStringId, View.OnClickListener nextListener) {
		setButton(R.id.NextButton, nextStringId, nextListener);
	}

	public final void setBackButton(int backStringId, View.OnClickListener backListener) {
		setButton(R.id.BackButton, backStringId, backListener);
	}

	//~ Title ........................................................................................................ ~//

	public final void showTitle(int titleId) {
		if (view == null) {
			return;
		}

		ViewSwitcher titleSwitcher = getTitleSwitcher(view);
		((TextView) titleSwitcher.getNextView()).setText(titleId);
		titleSwitcher.showNext();
	}

	public final void setTitleVisibility(int visibility) {
		if (view == null) {
			return;
		}

		getTitleSwitcher(view).setVisibility(visibility);
		// The upper delimiter always takes the same visibility as the title.
		view.findViewById(R.id.delimiter_upper).setVisibility(visibility);
	}

	//~ Loading the layout ............................................................................................ ~//

	@Override
	protected final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View wizard = inflater.inflate(R.layout.wizard, container, false);

		ViewGroup contentAnimator = getContentAnimator(wizard);
		for (WizardSection section : sections) {
			contentAnimator.addView(section.inflateView(inflater, contentAnimator));
		}

		return wizard;
	}

	@Override
	protected final void onViewReleased() {
		for (WizardSection section : sections) {
			section.releaseView();
		}
	}

	//~ Page indicator ................................................................................................ ~//

	public final void setPositionCount(int positionCount) {
		if (view == null) {
			return;
		}

		ViewPagerIndicator indicator = getPageIndicator(view);
		indicator.setPositionCount(positionCount);
	}

	/**
	 * Marks the given position as active; a negative position hides the indicator.
	 */
	public final void setActivePosition(int position) {
		if (view == null) {
			return;
		}

		ViewPagerIndicator indicator = getPageIndicator(view);
		// Only the sign is checked here; checking the position against the count is left to the
		// indicator.
		if (position < 0) {
			indicator.setVisibility(View.INVISIBLE);
		} else {
			indicator.setVisibility(View.VISIBLE);
			indicator.setActivePositionIndex(position);
		}
	}

}
