/*
 * Screen that shows one genre's recommendations: it reads a genre from its arguments, strips a
 * shelf-title prefix from it and sets it as the toolbar title. onCreate then shows a single
 * GenreAssetGridFragment for that genre, built with the inherited entity type. The child is keyed
 * by GenreAssetGridFragment.keyFor(genre), so each genre gets its own key.
 */
package app.brideza;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.fragments.FragmentBuilder;
import app.fragments.ToolbarHelper;

import com.alvavia.android.flowpanama.R;

public class ContextualRecommendationsFragment extends EntityBrowseFragment {
    private String genre;

    @Override
    protected void extractParams(Bundle params) {
        super.extractParams(params);

        genre = params.getString("Genre");

        // With no "Genre" argument, the prefix check is skipped and the toolbar title is set to
        // null.
        if (genre == null) {
            return;
        }

        Activity activity = getActivity();
        String genreFragmentTitle = activity.getString(R.string.vod_contextual_recommendations_shelf_title);
        // The title resource must contain a '%'. Without one, tokenPos is -1 and the substring
        // call below throws.
        int tokenPos = genreFragmentTitle.lastIndexOf('%');

        // The compared prefix is the title up to but not including the character just before the
        // last '%'. For example, with '%' at index 8, the genre must start with the title's first
        // 7 characters, and the genre keeps its characters from index 8 on.
        if (genre.startsWith(genreFragmentTitle.substring(0, tokenPos - 1))) {
            // Drop the shelf title prefix, keeping only the genre name
            genre = genre.substring(tokenPos);
        }
    }

    @Override
    public final boolean configureToolbar(Context context, ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle(genre);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses genre as left by extractParams. If it is still null, the child gets a null genre
        // and the key ends in "_null".
        String token = genre;
        BaseVodGridFragment fragment = new GenreAssetGridFragment.GenreAssetGridFragmentFactory()
                .putString2("Genre", token)
                .putString2("EntityType", entityType)
                .build();
        String key = GenreAssetGridFragment.keyFor(token);

        backHandler.showOnly(fragment, key);
    }

    public static final class ContextualRecommendationsFactory extends FragmentBuilder<ContextualRecommendationsFragment> {
        public ContextualRecommendationsFactory() {
            super(ContextualRecommendationsFragment.class);
        }
    }
}
