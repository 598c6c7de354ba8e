package unnamed;

/** The "swipe for more" end of a video card's list. */
public class FooterItem {
}
