package unnamed;

/** One card of the content feed. */
public class CardItem {
}
