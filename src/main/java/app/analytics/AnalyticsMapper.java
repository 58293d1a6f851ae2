/*
 * Abstract base for analytics mappers, each of which also acts as a ticket listener.
 */
package app.analytics;

import app.network.Ticket;

public abstract class AnalyticsMapper implements Ticket.TicketListener {
}
