package system;

import app.logging.PerfLogger;
import app.messagebus.BusMessage;
import app.network.Ticket;

import java.util.Arrays;
import java.util.List;

/**
 * Handles kpi marker messages from the message bus responsible for recording the marker in the
 * performance log.
 */
public final class KpiEventHandler implements Ticket.TicketListener {
  private static final String[] kpiEventNames = {
    "kpi-cpp-async", "kpi-cpp-begin", "kpi-rest-begin", "kpi-rest-end", "kpi-cpp-end"
  };

  private static List<String> kpiEventList = Arrays.asList(kpiEventNames);

  @Override
  public boolean acceptsMessage(BusMessage message) {
    // Only messages whose type is one of the five kpi marker names are handled.
    return kpiEventList.contains(message.name);
  }

  @Override
  public void onMessage(BusMessage message) {
    // kpi message from message bus contains - kpi marker name, api id, sequence number and
    // timestamp
    long timestamp = Long.parseLong(message.getParameter("timestamp"));
    // timestamp and sequence must be decimal, or parsing throws NumberFormatException. The
    // sequence is logged in hex: 255 gives "0xff", and -1 gives "0xffffffffffffffff".
    String sequence = "0x" + Long.toHexString(Long.valueOf(message.getParameter("sequence")));
    String name = message.getParameter("eventName");
    String id = message.getParameter("api-id");
    PerfLogger perfLogger = PerfLogger.getInstance();
    // One CSV record per marker, for example "kpi-rest-begin,42,0xff,1000".
    String line = name + "," + id + "," + sequence + "," + timestamp;

    // start a new log file once the current one exceeds 3 MB or no longer exists
    if (perfLogger.logFile.length() > 3145728L || !perfLogger.logFile.exists()) {
      // 3145728 is 3 × 1024 × 1024 bytes. Rotation happens before the open check, so the write
      // below goes to the new file.
      perfLogger.setLogFile(PerfLogger.defaultLogFile());
    }
    if (!perfLogger.fileAppender.isLogOpen()) {
      // Makes sure the log is open before the info call writes the line.
      perfLogger.openAppender();
    }

    // write the values to the performance log
    perfLogger.logger.info(line);
  }
}
