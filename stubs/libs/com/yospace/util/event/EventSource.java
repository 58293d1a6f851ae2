// Stand-in for the Yospace SDK (com.yospace, not served): something listeners can follow.
package com.yospace.util.event;

public interface EventSource<T> {
    void addListener(EventListener<T> listener);

    void removeListener(EventListener<T> listener);
}
