/*
 * Connects app code to MintMessageBus in both directions. registerMapper wraps a TicketListener in
 * a MessageMapperAdapter, registers it with the bus and records it in mapperList only when the bus
 * returns Success. The adapter wraps each incoming bus Message in a new BusMessage before asking
 * the listener whether it accepts it or handing it over. The static sendMessage converts a
 * BusMessage into a bus Message and reports whether the bus answered Success. onAttach and
 * onDetach do nothing.
 */
package app.assets;

import android.content.Context;

import com.alvavia.mint.console.framework.core.StringMap;
import com.alvavia.mint.console.framework.messagebus.Message;
import com.alvavia.mint.console.framework.messagebus.MessageMapper;
import com.alvavia.mint.console.framework.messagebus.MintMessageBus;
import com.alvavia.mint.console.framework.result.Result;
import com.alvavia.mint.console.framework.result.ResultCode;

import app.messagebus.BusMessage;
import app.messagebus.MessageErrorType;
import app.network.Ticket;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MessageBridge extends ServiceModule implements Ticket {
    private static MessageBridge INSTANCE = new MessageBridge();

    /**
     * Holds the adapters the bus accepted. Reads and writes of its list go through its lock
     * object.
     */
    private final MapperList mapperList = new MapperList();

    public static MessageBridge getInstance() {
        return INSTANCE;
    }

    @Override
    protected final void onAttach(Context context) {

    }

    public final boolean registerMapper(TicketListener listener) {
        MessageMapperAdapter mapper = new MessageMapperAdapter(listener);
        Result registerResult = MintMessageBus.registerMessageMapper(mapper);
        // A failed registration returns false and leaves mapperList unchanged. The adapter is
        // created either way.
        if (registerResult.getResultCode() == ResultCode.Success) {
            synchronized (mapperList.lock) {
                mapperList.mappers.add(mapper);
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected final void onDetach() {

    }

    public static boolean sendMessage(BusMessage message) {
        final Message MintMessage;
        // With no parameter map, the message carries only its name.
        if (message.parameters == null) {
            MintMessage = new Message(message.name);
        } else {
            Map<String, String> payload = message.parameters;
            final StringMap params = new StringMap();
            for (String key : payload.keySet()) {
                String value = payload.get(key);
                // Null values are dropped: {a="1", b=null} sends a StringMap holding only a. An
                // empty map still takes the two-argument constructor with an empty StringMap.
                if (value != null) {
                    params.set(key, value);
                }
            }
            MintMessage = new Message(message.name, params);
        }
        Result result = MintMessageBus.sendMessage(MintMessage);
        return result.getResultCode() == ResultCode.Success;
    }

    private final class MessageMapperAdapter extends MessageMapper {
        private final TicketListener listener;

        protected MessageMapperAdapter(TicketListener listener) {
            this.listener = listener;
        }

        @Override
        public final void initialize() {
        }

        @Override
        public final void uninitialize() {
        }

        @Override
        public final boolean accepts(Message message) {
            // accepts and onMessage each build their own wrapper around the same bus Message.
            BusMessage wrapper = new BusMessage(message);
            return listener.acceptsMessage(wrapper);
        }

        @Override
        public final void onMessage(Message message) {
            BusMessage wrapper = new BusMessage(message);
            listener.onMessage(wrapper);
        }

        @Override
        public final void onError(Message message, Error messageError) {
            BusMessage wrapper = new BusMessage(message);
            MessageErrorType.fromError(messageError);
        }
    }

    private final class MapperList {
        final List<MessageMapperAdapter> mappers = new ArrayList<>();
        final Object lock = new Object();
    }
}
