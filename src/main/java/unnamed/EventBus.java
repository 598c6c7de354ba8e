package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The content feed's event bus: post hands the event at once to every registered listener. */
public final class EventBus {
    private static final EventBus INSTANCE = new EventBus();
    private final List<VideoEventListener> listeners = new ArrayList<>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void register(VideoEventListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unregister(VideoEventListener listener) {
        listeners.remove(listener);
    }

    public void post(BusEvent event) {
        for (VideoEventListener listener : new ArrayList<>(listeners)) {
            listener.onEvent(event);
        }
    }
}
