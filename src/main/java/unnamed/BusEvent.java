package unnamed;

/** An event of the content feed's own bus (EventBus). */
public interface BusEvent {
}
