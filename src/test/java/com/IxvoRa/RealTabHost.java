/*
 * Replaces Robolectric's TabHost and TabSpec shadows with empty ones, so Android's own TabHost
 * starts each tab's activity. It also makes a tab activity's getParent() return the host that was
 * set on it. Tests list all three shadow classes in @Config and call allowChildActivities() before
 * building the host activity.
 */
package com.IxvoRa;

import android.app.Activity;
import android.app.ActivityGroup;
import android.widget.TabHost;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Lets a tab host (an ActivityGroup whose TabHost shows child activities) run as on a device:
 * {@code @Config(shadows = {RealTabHost.class, RealTabHost.Spec.class, RealTabHost.Child.class})} puts
 * empty shadows in place of Robolectric's TabHost and TabSpec shadows, which start no tab's activity,
 * so Android's own TabHost runs, and gives a tab's activity (an ActivityGroup here) its host as getParent();
 * {@link #allowChildActivities()} turns off the SDK-sandbox check with which ActivityThread on SDK 35
 * refuses the LocalActivityManager's children under Robolectric.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

	@Implements(TabHost.TabSpec.class)
	public static class Spec {
	}

	/** Robolectric's getParent() answers only what a test set; a tab's activity has its host. */
	@Implements(ActivityGroup.class)
	public static class Child extends ShadowActivityGroup {
		@Implementation
		protected Activity getParent() {
			// Reads the real activity's private mParent field reflectively.
			Activity host = ReflectionHelpers.getField(realActivity, "mParent");
			// A null mParent falls back to Robolectric's answer, so a parent that a test set still
			// works.
			return host != null ? host : super.getParent();
		}
	}

	/**
	 * Swaps the static FEATURE_FLAGS for a fake that starts from the real flags and turns off only
	 * the sandbox-context flag; nothing here restores it.
	 */
	public static void allowChildActivities() {
		FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(new FeatureFlagsImpl());
		flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
		ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
	}
}
