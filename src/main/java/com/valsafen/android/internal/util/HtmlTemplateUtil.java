/*
 * Builds HTML script and stylesheet tags from path strings, putting each path into the attribute
 * exactly as given.
 */
package com.valsafen.android.internal.util;

import java.util.List;

public class HtmlTemplateUtil {

    public static String script(String src) {
        return "<script src=\"" + src + "\"></script>";
    }

    public static String scripts(List<String> jsPaths) {
        String jsSourcesHtml = "";
        for (String jsPath : jsPaths) {
            // Each tag ends with a newline, so ["a.js", "b.js"] yields two script lines; an empty
            // list yields an empty string.
            jsSourcesHtml = jsSourcesHtml + script(jsPath) + "\n";
        }
        return jsSourcesHtml;
    }

    public static String style(String src) {
        return "<link rel=\"stylesheet\" type=\"text/css\" href=\"" + src + "\"/>";
    }

    public static String styles(List<String> cssPaths) {
        String cssSourcesHtml = "";
        for (String cssPath : cssPaths) {
            cssSourcesHtml = cssSourcesHtml + style(cssPath) + "\n";
        }
        return cssSourcesHtml;
    }

}
