package com.selrorio;

import static org.junit.Assert.*;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J14: the ad screen starts through the ad SDK's stand-in and shows its layout without a banner. */
@RunWith(RobolectricTestRunner.class)
public class InvokerTest {

	@Test
	public void showsAdLayoutWithoutBannerWhenContainerIsMissing() {
		Invoker invoker = Robolectric.buildActivity(Invoker.class).setup().get();
		ViewGroup content = (ViewGroup) invoker.findViewById(android.R.id.content);
		assertEquals(1, content.getChildCount());
		ViewGroup adLayout = (ViewGroup) content.getChildAt(0);
		assertEquals(0, adLayout.getChildCount());
	}
}
