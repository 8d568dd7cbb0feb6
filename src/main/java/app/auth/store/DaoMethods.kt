package app.auth.store

import androidx.room.CoroutinesRoom
import app.user.db.entity.BasicUserInfo
import app.user.db.entity.UserInfo
import com.cyvofen.platform.service.user.db.UpdateUserInfo

/*
 * The suspending DAO methods the repositories call. Each runs one of the callables beside it in a
 * transaction, as Room's generated code does.
 */

// basic_user_info (AppDatabase)

suspend fun UserInfoDao.insert(basicUserInfo: BasicUserInfo) {
    CoroutinesRoom.execute(database, true, InsertBasicUserCallable(this, basicUserInfo))
}

// loginStatus = 1
suspend fun UserInfoDao.update(uniqueId: Long) {
    CoroutinesRoom.execute(database, true, UpdateLoginStatusCallable(this, uniqueId))
}

// name (the nickname)
suspend fun UserInfoDao.update(name: String, uniqueId: Long) {
    CoroutinesRoom.execute(database, true, UpdateNameCallable(this, name, uniqueId))
}

suspend fun UserInfoDao.updateUserInfo(updateParam: UpdateUserInfo) {
    CoroutinesRoom.execute(database, true, UpdateUserInfoCallable(this, updateParam))
}

// role and grade: the statement's placeholders are (grade, role)
suspend fun UserInfoDao.updateGradeRole(userId: Long, roleId: Int, roleLevel: Int) {
    CoroutinesRoom.execute(database, true, UpdateGradeRoleCallable(this, roleLevel, roleId, userId))
}

// user_info (the logged user's UserDataBase)

suspend fun UserInfoStatements.insertUserInfo(userInfo: UserInfo) {
    CoroutinesRoom.execute(database, true, InsertUserInfoCallable(this, userInfo))
}

// positionName
suspend fun UserInfoStatements.update(positionName: String, uniqueId: Long) {
    CoroutinesRoom.execute(database, true, UpdatePositionNameCallable(this, positionName, uniqueId))
}

// gender
suspend fun UserInfoStatements.update(gender: Int, uniqueId: Long) {
    CoroutinesRoom.execute(database, true, UpdateGenderCallable(this, gender, uniqueId))
}

// birthday
suspend fun UserInfoStatements.update(birthday: Long, uniqueId: Long) {
    CoroutinesRoom.execute(database, true, UpdateBirthdayCallable(this, birthday, uniqueId))
}
