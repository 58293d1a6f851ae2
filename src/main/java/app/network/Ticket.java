package app.network;

import app.messagebus.BusMessage;

public interface Ticket {

    interface TicketListener {
        /**
         * Answers a yes-or-no test on a message; onMessage returns nothing.
         */
        boolean acceptsMessage(BusMessage bm);
        void onMessage(BusMessage bm);
    }
}
