package com.calrebex.myvector.directory;

/**
 * The signed-in user's profile as scraped from the intranet profile page by ProfilePresenter.
 * Area, center and company are not on the page and get the "not available" text.
 */
public final class UserProfile {
	public String name;
	public String email;
	public String phone;
	public String mobile;
	public String imageUrl;
	public String position;
	public String department;
	public String area;
	public String center;
	public String company;
}
