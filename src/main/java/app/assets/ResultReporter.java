/*
 * Turns a Mint Result into a ResultSummary using the ErrorMapper held by ErrorMapperModule, with
 * optional side effects layered on top. wrapAndReport sends failures to analytics.
 * wrapAndHandleAuth notifies session listeners on AuthenticationInfoRequired. wrapAndLog applies
 * the auth check first and then sends failures to analytics together with their debug map. Every
 * method returns the summary unchanged, whatever side effects ran.
 */
package app.assets;

import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.result.ResultCode;

import app.analytics.AnalyticsTracker;
import app.analytics.ServiceOperation;
import app.errormap.ErrorMapper;
import app.model.ResultSummary;
import app.util.StringUtils;

import java.util.Map;
import services.SessionManager2;

public final class ResultReporter {

    public static ResultSummary wrapResult(Result result) {
        // Reads the mapper on every call, so ErrorMapperModule must hold it before any result is
        // wrapped.
        ErrorMapper mapper = ErrorMapperModule.getInstance().mapper;
        return new ResultSummary(result, mapper);
    }

    public static ResultSummary wrapAndReport(Result result, ServiceOperation operation) {
        ResultSummary response = wrapResult(result);
        if (!response.isSuccess()) {
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            String message = response.detail.message;
            // Only the mapped message is sent, with an empty second argument.
            tracker.sendError(message, "", operation);
        }
        return response;
    }

    public static ResultSummary wrapAndHandleAuth(Result result) {
        ResultSummary wrapper = wrapResult(result);
        // AuthenticationInfoRequired tells the logout listeners. The summary is still returned
        // unchanged.
        if (wrapper.code == ResultCode.AuthenticationInfoRequired) {
            SessionManager2 sessionManager = SessionManager2.getInstance();
            sessionManager.notifyListeners();
        }
        return wrapper;
    }

    public static ResultSummary wrapAndLog(Result result, ServiceOperation operation) {
        // Because the auth check runs first, an AuthenticationInfoRequired result notifies the
        // session listeners and, as a non-success, is also logged.
        ResultSummary wrapper = wrapAndHandleAuth(result);
        if (!wrapper.isSuccess()) {
             Map<String, String> debugMap = wrapper.debugInfo;
             // The debug map is appended after a line separator: message "Timeout" and map {k=v}
             // give "Timeout", the separator, then "{k=v}".
             String errorMessage = wrapper.detail.message + StringUtils.LINE_SEPARATOR + debugMap.toString();
             AnalyticsTracker tracker = AnalyticsTracker.getInstance();
             tracker.sendError(errorMessage, "", operation);
        }
        return wrapper;
    }

}
