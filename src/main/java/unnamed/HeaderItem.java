package unnamed;

/** The leading gap of a video card's list. */
public class HeaderItem {
}
