/*
 * Click listener that forwards to SeriesFavoritePresenter.addSeries, which shows the adding state
 * and sends the request.
 */
package app.content2;

import android.view.View;

final class SeriesAddClickListener implements View.OnClickListener {
    private final SeriesFavoritePresenter presenter;

    SeriesAddClickListener(SeriesFavoritePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.addSeries();
    }
}
