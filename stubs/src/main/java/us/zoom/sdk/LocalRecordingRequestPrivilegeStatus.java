/* Stand-in for the Zoom Meeting SDK (not served here): a plain local meeting service that joins no real meeting. Called members only. */
package us.zoom.sdk;

public enum LocalRecordingRequestPrivilegeStatus {
}
