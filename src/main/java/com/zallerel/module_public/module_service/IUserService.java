/*
 * Pairs eight abstract storage operations with default methods that only forward to them. An
 * implementation supplies the eight, and every alias reads or writes the same state. The aliases
 * fall into three groups by return type: User, UserLoginEntity and ProfessionSubjectEntity.
 */
package com.zallerel.module_public.module_service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.zallerel.module_public.entity.ProfessionSubjectEntity;
import com.zallerel.module_public.entity.User;
import com.zallerel.module_public.entity.UserLoginEntity;

/**
 * 用户登录信息服务（ARouter 服务，实现为 "/user/provider"）：保存并读取登录信息、用户信息和所选专业。
 *
 * Java 接口：调用处既用属性形式（currentUser / userInfo / loginInfo）也用方法形式，其余名称是下面几个方法的别名。
 */
public interface IUserService extends IProvider {

    /** 保存登录信息（同时保存其中的用户信息和专业） */
    void saveLoginEntity(UserLoginEntity user);

    void saveProfessionSubject(ProfessionSubjectEntity professionEntity);

    void saveUser(User user);

    /** 当前登录的用户，未登录时为 null */
    User getUser();

    /** 当前的登录信息，未登录时为 null */
    UserLoginEntity getLoginEntity();

    /** 清除登录信息和用户信息（所选专业保留） */
    void clearUserInfo();

    /** 当前选择的专业，未选择时为 null */
    ProfessionSubjectEntity getProfessionSubject();

    /** 退出登录 */
    void logout();

    /**
     * Every User alias returns getUser(), so each is null when nobody is logged in.
     */
    default User getCurrentUser() {
        return getUser();
    }

    default User currentUser() {
        return getUser();
    }

    default User getUserHdfInfo() {
        return getUser();
    }

    default UserLoginEntity getUserLoginEntity() {
        return getLoginEntity();
    }

    default UserLoginEntity getLoginInfo() {
        return getLoginEntity();
    }

    default UserLoginEntity getLoginUser() {
        return getLoginEntity();
    }

    /**
     * Returns the UserLoginEntity, not a User; the profile comes from getUser.
     */
    default UserLoginEntity getUserInfo() {
        return getLoginEntity();
    }

    default UserLoginEntity loginEntity() {
        return getLoginEntity();
    }

    /**
     * All subject aliases return getProfessionSubject(), so they are null until a subject is
     * chosen.
     */
    default ProfessionSubjectEntity getProfession() {
        return getProfessionSubject();
    }

    default ProfessionSubjectEntity getSubject() {
        return getProfessionSubject();
    }

    default ProfessionSubjectEntity getCurrentSubject() {
        return getProfessionSubject();
    }

    default ProfessionSubjectEntity currentSubject() {
        return getProfessionSubject();
    }

    default ProfessionSubjectEntity getSubjectEntity() {
        return getProfessionSubject();
    }

    /**
     * The save aliases forward unchanged, so saveLoginUser also saves the user and subject held in
     * the entity.
     */
    default void saveLoginUser(UserLoginEntity user) {
        saveLoginEntity(user);
    }

    default void updateUser(User user) {
        saveUser(user);
    }

    default void saveProfession(ProfessionSubjectEntity professionEntity) {
        saveProfessionSubject(professionEntity);
    }

    /** 登录失效（token 过期、在别处登录、协议变更）：清除本地登录信息，需重新登录 */
    default void tokenLogin() {
        // Forwards to logout, so an expired login clears whatever the implementation's logout
        // clears.
        logout();
    }
}
