/*
 * Immutable data for an achievement banner: key, title, description and unlocked flag.
 */
package unnamed;

public record AchievementBanner(String key, String title, String description, boolean unlocked) {
}
