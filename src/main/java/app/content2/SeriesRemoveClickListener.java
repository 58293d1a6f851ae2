/*
 * Click listener that forwards to SeriesFavoritePresenter.removeSeries, which shows the removing
 * state and sends the request.
 */
package app.content2;

import android.view.View;

final class SeriesRemoveClickListener implements View.OnClickListener {
    private final SeriesFavoritePresenter presenter;

    SeriesRemoveClickListener(SeriesFavoritePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.removeSeries();
    }
}
