package unnamed;

/** Stands in a video card's list while it holds no video; tapping it opens the player. */
public class PlaceholderItem {
}
