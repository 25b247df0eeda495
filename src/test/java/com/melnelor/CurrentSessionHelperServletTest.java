/*
 * Drives a mock filter chain that runs CurrentActionFilter before CurrentSessionHelperServlet,
 * using one shared mock session whose id is 会话, and checks the GET output and that DELETE
 * invalidates the session.
 */
package com.melnelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;

public class CurrentSessionHelperServletTest {

	/**
	 * Every call to serve reuses this session, so its id appears in the expected GET output.
	 */
	MockHttpSession session = new MockHttpSession(null, "会话");

	MockHttpServletResponse serve(String method, String currentUser) throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest(method, "/sessionhelper");
		request.setSession(session);
		request.setParameter("currentUser", currentUser);
		MockHttpServletResponse response = new MockHttpServletResponse();
		new MockFilterChain(new CurrentSessionHelperServlet(), new CurrentActionFilter()).doFilter(request, response);
		return response;
	}

	@Test
	public void getShowsCurrentActionOnlyWhenAsked() throws Exception {
		// The bytes are decoded as UTF-8 so the non-ASCII session id compares correctly.
		assertEquals("\"GET /sessionhelper 会话\"", new String(serve("GET", "TRUE").getContentAsByteArray(), "UTF-8"));
		assertEquals("", serve("GET", "").getContentAsString());
	}

	@Test
	public void deleteEndsCurrentSession() throws Exception {
		serve("DELETE", null);
		assertTrue(session.isInvalid());
	}

}
