// Stand-in for the Yospace SDK (com.yospace, not served): receives events of a source.
package com.yospace.util.event;

public interface EventListener<T> {
    void handle(Event<T> event);
}
