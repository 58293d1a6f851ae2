package app.network;

import app.messagebus.BusMessage;

public interface Ticket {

    interface TicketListener {
        /**
         * Answers a yes-or-no test on a message; onTicketReady returns nothing.
         */
        boolean isTicketReady(BusMessage bm);
        void onTicketReady(BusMessage bm);
    }
}
