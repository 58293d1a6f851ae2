/*
 * Loads the error-code mapping into an ErrorMapper and reports whether the device is a tablet or a
 * phone. loadErrorMap builds a new mapper and looks at the URL in the front-end config. It reuses
 * the cached mapping file when the saved URL and the saved HTTP tag both still match, and
 * downloads the mapping otherwise. The parsed entries are merged into the mapper's cache.
 */
package app.assets;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.BaseApplication;
import app.config.TabletChecker;
import app.errormap.ErrorMapParser;
import app.errormap.ErrorMapper;
import app.model.DeviceType;
import app.network.DeviceHandle;
import app.parse.ValueParser;
import app.util.FileUtils;

import java.util.Map;

public final class ErrorMapperModule extends ServiceModule implements DeviceHandle {
    private static final ErrorMapperModule instance = new ErrorMapperModule();
    /**
     * Replaced on every loadErrorMap call, so earlier entries are lost.
     */
    ErrorMapper mapper;

    ErrorMapperModule() {
    }

    public static ErrorMapperModule getInstance() {
        return instance;
    }

    @Override
    public final void loadErrorMap(Context context) {
        // The fresh mapper is stored before the URL is checked, so a null or empty URL leaves an
        // empty mapper in place.
        this.mapper = new ErrorMapper(context);
        final BaseApplication application = (BaseApplication) context.getApplicationContext();
        final ErrorMapper errorMapper = this.mapper;
        final String url = application.frontEndConfig.externalLinks.errorCodeMapperUrl;
        if (url != null) {
            if (url.length() == 0)
                return;
            // Saved URL, HTTP tag and cache file location belong to the ErrorMapper preferences
            // file.
            final SharedPreferences preferences = errorMapper.context.getSharedPreferences("ErrorMapper", 0);
            final String savedUrl = preferences.getString("URL", "");
            String content = null;
            // For example, an unchanged URL whose tag still matches reads the cached file. If that
            // read returns null, or the tag differs, the code falls back to a download.
            if (url.equals(savedUrl)) {
                // reuse the cached mapping while its tag still matches the URL
                if (preferences.getString("HTTPTag", "").equals(ErrorMapper.fetchEtag(url)))
                    content = FileUtils.readFile(errorMapper.cachePath());
                if (content == null)
                    content = errorMapper.download(url, preferences);
            } else {
                content = errorMapper.download(url, preferences);
            }
            if (content != null) {
                // The parser result is cast to a raw Map and merged into the mapper cache; a null
                // content skips this.
                final Map map = (Map) ValueParser.parse(content, ErrorMapParser.ParseState.ROOT);
                errorMapper.cache.putAll(map);
            }
        }
    }

    @Override
    public final DeviceType getDeviceType(Context context) {
        final TabletChecker checker = TabletChecker.getInstance();
        // TabletChecker decides; anything not judged a tablet is reported as a phone.
        final boolean isTablet = checker.isTablet(context);
        if (isTablet) {
            return DeviceType.ANDROID_TABLET;
        } else {
            return DeviceType.ANDROID_PHONE;
        }
    }

    /**
     * No attach work; the context arrives as an argument to loadErrorMap.
     */
    @Override
    protected final void onAttach(Context context) {

    }

    @Override
    protected final void onDetach() {
    }
}
