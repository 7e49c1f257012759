/*
 * Lets one subcomponent inject MainActivity and its corporate, news, personal and structure menu
 * fragments. Each type has its own inject overload, and the compile-time type of the argument
 * decides which overload runs.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.ui.main.MainActivity;
import com.calrebex.myvector.ui.main.menu.corporate.CorporateMenuFragment;
import com.calrebex.myvector.ui.main.menu.news.NewsMenuFragment;
import com.calrebex.myvector.ui.main.menu.personal.PersonalMenuFragment;
import com.calrebex.myvector.ui.main.menu.structure.StructureMenuFragment;

public interface MainActivitySubcomponent {
    void inject(MainActivity mainActivity);

    void inject(CorporateMenuFragment corporateMenuFragment);

    void inject(NewsMenuFragment newsMenuFragment);

    void inject(PersonalMenuFragment personalMenuFragment);

    void inject(StructureMenuFragment structureMenuFragment);
}
