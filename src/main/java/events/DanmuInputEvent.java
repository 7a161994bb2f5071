package events;

/**
 * Posted on the default EventBus when a signed-in user taps the danmu input.
 */
public class DanmuInputEvent {
}
