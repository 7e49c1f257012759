package com.calrebex.myvector.directory;

/**
 * The signed-in user's profile as scraped from the intranet profile page by ProfilePresenter.
 * Fields the page does not hold stay null.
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
	public String location;
	public String extension;
	public String hireDate;
}
