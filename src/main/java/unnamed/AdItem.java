package unnamed;

/** An ad between a video card's videos. */
public class AdItem {
}
