/* Stand-in for the Zoom Meeting SDK (not served here): a plain local meeting service that joins no real meeting. Called members only. */
package us.zoom.sdk;

public class JoinMeetingOptions {
    public boolean no_video;
    public boolean no_titlebar;
    public boolean no_share;
    public boolean no_meeting_end_message;
    public boolean no_invite;
    public boolean no_driving_mode;
    public boolean no_dial_out_to_phone;
    public boolean no_dial_in_via_phone;
    public boolean no_bottom_toolbar;
    public int meeting_views_options;
}
