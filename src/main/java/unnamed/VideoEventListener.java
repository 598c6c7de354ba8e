package unnamed;

/** Receives the content feed bus's events while registered with EventBus. */
public abstract class VideoEventListener {
    public abstract void onEvent(BusEvent event);
}
